// Stand-in for androidx's view helper (renamed e0.o0_2).
package e0;

import android.view.View;

public final class o0_2 {
    /** Asks the view to apply its insets again. */
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
