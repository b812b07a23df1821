/*
 * Forwards each window-insets dispatch on the view it is set on to
 * InAppWebViewPlugin.dispatchApplyInsets, with the plugin and toolbar given at construction. It
 * returns whatever insets that method gives back.
 */
package androidx.fragment.app;

import android.view.View;
import android.widget.TextView;

import com.rallato.phone.InAppWebViewPlugin;

import e0.OnApplyWindowInsetsListener;
import e0.w1;

/** The overlay's insets listener: InAppWebViewPlugin applies the insets to its toolbar and spacer. */
public final class f_2 implements OnApplyWindowInsetsListener {
    private final InAppWebViewPlugin plugin;
    private final TextView toolbar;

    public f_2(InAppWebViewPlugin plugin, TextView toolbar) {
        this.plugin = plugin;
        this.toolbar = toolbar;
    }

    @Override
    public w1 onApplyWindowInsets(View view, w1 insets) {
        return InAppWebViewPlugin.dispatchApplyInsets(plugin, toolbar, view, insets);
    }
}
