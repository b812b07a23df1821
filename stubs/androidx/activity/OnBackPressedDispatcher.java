// Stand-in for androidx's back dispatcher: the newest enabled callback takes a press.
package androidx.activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList<r_2> callbacks = new ArrayList<>();

    /**
     * This stub adds at once and ignores owner, while androidx waits for the owner's lifecycle to
     * start.
     */
    public void a(ComponentActivity owner, r_2 callback) {
        callbacks.add(callback);
        callback.b.add(() -> callbacks.remove(callback));
    }

    boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).a) {
                callbacks.get(i).handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
