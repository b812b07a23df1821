// Stand-in for androidx's biometric fragment (renamed o_2): shows the platform's biometric prompt
// (API 28 and up), or its confirm-device-credential screen, and settles the view model's callback.
package androidx.biometric;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import javax.crypto.Cipher;

public class o_2 extends Fragment {
    public x_2 b;
    public Handler a_3;

    @Override
    protected void onAttach() {
        b = new e.e_2(getActivity()).e(x_2.class);
        a_3 = new Handler(Looper.getMainLooper());
    }

    /** Whether it must offer the device credential itself: API 28 and below, with it allowed. */
    public boolean j() {
        return Build.VERSION.SDK_INT <= 28 && (b.f.f || a.c_2.k(b.f.g));
    }

    public void l() {
        Intent intent = getActivity().getSystemService(KeyguardManager.class).createConfirmDeviceCredentialIntent(b.f.a, b.f.b);
        if (intent == null) {
            b.e.y("No PIN, pattern, or password set.");
        } else {
            getActivity().startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && b.n) {
            b.n = false;
            if (resultCode == Activity.RESULT_OK) {
                b.e.A();
            } else {
                b.e.y("Authentication canceled by user.");
            }
        }
    }

    public void q() {
        t_2 info = b.f;
        CharSequence negative = b.k_3 != null ? b.k_3 : info.d;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(getActivity())
                .setTitle(info.a)
                .setSubtitle(info.b)
                .setDescription(info.c)
                .setNegativeButton(negative, b.d, (dialog, which) -> b.e.y(negative));
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setConfirmationRequired(info.e);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            builder.setAllowedAuthenticators(info.g);
        }
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int code, CharSequence message) {
                // Only the message reaches the callback. androidx's authentication callback also
                // gets the platform's error code, which this stub drops.
                b.e.y(message);
            }

            @Override
            public void onAuthenticationFailed() {
                b.e.z();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                b.e.A();
            }
        };
        if (b.g != null) {
            // Each prompt gets a new CancellationSignal that nothing keeps, so it cannot be
            // cancelled from this stub.
            builder.build().authenticate(new BiometricPrompt.CryptoObject((Cipher) b.g), new CancellationSignal(), b.d, callback);
        } else {
            builder.build().authenticate(new CancellationSignal(), b.d, callback);
        }
    }
}
