// Stand-in for androidx's window insets (renamed e0.w1): wraps the platform insets.
package e0;

import android.view.WindowInsets;

public final class w1 {
    /** The consumed insets. */
    public static final w1 b = new w1(WindowInsets.CONSUMED);

    public final u1 a;

    public w1(WindowInsets insets) {
        a = new u1(insets);
    }
}
