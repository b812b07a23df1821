// Stand-in for androidx's window insets implementation (renamed e0.u1), over the platform insets.
package e0;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class u1 {
    final WindowInsets platformInsets;

    u1(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    /** The insets of those types (7 system bars, 2 navigation bars, 128 display cutout): the platform's type bits are the same. */
    public w.c_2 f(int typeMask) {
        Insets insets = platformInsets.getInsets(typeMask);
        return new w.c_2(insets.left, insets.top, insets.right, insets.bottom);
    }
}
