// Stand-in for androidx's context helpers (renamed t.e_2).
package t;

import android.content.Context;

import java.util.concurrent.Executor;

public final class e_2 {
    /** The context's main executor (API 28 and up). */
    public static Executor a(Context context) {
        return context.getMainExecutor();
    }
}
