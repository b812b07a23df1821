// Stand-in for androidx's fragment transaction (renamed a_2): its adds go to the manager on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    private final y0_2 fragmentManager;
    private final ArrayList<Fragment> adds = new ArrayList<>();

    public a_2(y0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public a_2 e(int containerId, Fragment fragment, String tag) {
        fragment.tag = tag;
        adds.add(fragment);
        return this;
    }

    public void d(boolean allowStateLoss) {
        fragmentManager.pending.addAll(adds);
    }
}
