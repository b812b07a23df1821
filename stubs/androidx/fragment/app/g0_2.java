// Stand-in for androidx's fragment activity (renamed g0_2): keeps its view models and its fragment
// manager, tells the manager when its state is saved, and hands activity results to its fragments.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.HashMap;

public class g0_2 extends ComponentActivity {
    public final HashMap<Class<?>, Object> viewModels = new HashMap<>();
    private final y0_2 fragmentManager = new y0_2(this);

    public y0_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentManager.stateSaved = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : fragmentManager.added) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
