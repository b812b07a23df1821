// Stand-in for androidx's fragment base class, for fragments without views.
package androidx.fragment.app;

import android.content.Intent;

public class Fragment {
    g0_2 activity;
    String tag;

    public final g0_2 getActivity() {
        return activity;
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    /** Called once the fragment has its activity. */
    protected void onAttach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
