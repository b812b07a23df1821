// Stand-in for androidx's back-press callback (renamed r_2): a is its enabled flag, b the handles
// that remove it from its dispatcher, c what runs when a changes: unset here, as a press reads a.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class r_2 {
    public boolean a;
    public final CopyOnWriteArrayList<d_2> b = new CopyOnWriteArrayList<>();
    public e1.a_2 c;

    public r_2(boolean enabled) {
        a = enabled;
    }

    public abstract void handleOnBackPressed();
}
