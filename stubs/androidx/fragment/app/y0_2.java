// Stand-in for androidx's fragment manager (renamed y0_2), for fragments without views.
package androidx.fragment.app;

import java.util.ArrayList;

public final class y0_2 {
    private final g0_2 activity;
    boolean stateSaved;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> pending = new ArrayList<>();

    y0_2(g0_2 activity) {
        this.activity = activity;
    }

    public boolean L() {
        return stateSaved;
    }

    public Fragment C(String tag) {
        for (Fragment fragment : added) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Runs the pending adds: each fragment gets its activity, then attaches. */
    public void y(boolean allowStateLoss) {
        for (Fragment fragment : pending) {
            fragment.activity = activity;
            added.add(fragment);
            fragment.onAttach();
        }
        pending.clear();
    }

    public void D() {
        y(true);
    }
}
