// Stand-in for androidx's view helper state (renamed e0.a1_2): each view's insets listener.
package e0;

import android.view.View;

import java.util.WeakHashMap;

public final class a1_2 {
    public static final WeakHashMap<View, OnApplyWindowInsetsListener> a = new WeakHashMap<>();
}
