// Stand-in for androidx's view helper (renamed e0.q0_2).
package e0;

import android.view.View;

public final class q0_2 {
    /** Sets the view's platform insets listener, wrapping each dispatch's insets in a w1. */
    public static void u(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new w1(insets)).a.platformInsets);
    }
}
