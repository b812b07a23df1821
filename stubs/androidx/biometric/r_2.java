// Stand-in for androidx's biometric manager (renamed r_2), over the platform's (API 29 and up).
package androidx.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class r_2 {
    private final Context context;

    private r_2(Context context) {
        this.context = context;
    }

    public static r_2 c(Context context) {
        return new r_2(context);
    }

    /** 0 when a biometric can be used, else the platform's code. */
    public int a() {
        return context.getSystemService(BiometricManager.class).canAuthenticate();
    }
}
