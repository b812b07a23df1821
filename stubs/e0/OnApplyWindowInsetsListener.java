// Stand-in for androidx's insets listener, the type that e0.q0_2.u takes.
package e0;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    w1 onApplyWindowInsets(View view, w1 insets);
}
