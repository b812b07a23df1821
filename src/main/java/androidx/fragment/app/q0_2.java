/*
 * Back-press callback whose handler acts only when kind is 2, passing the press to
 * InAppWebViewPlugin.dispatchBack. For any other kind it does nothing. The enabled flag goes to
 * the base class.
 */
package androidx.fragment.app;

import androidx.activity.r_2;

import com.rallato.phone.InAppWebViewPlugin;

/** The back-press callback; kind 2 hands a press to InAppWebViewPlugin. */
public final class q0_2 extends r_2 {
    private final InAppWebViewPlugin target;
    private final int kind;

    public q0_2(InAppWebViewPlugin target, boolean enabled, int kind) {
        super(enabled);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 2) {
            InAppWebViewPlugin.dispatchBack(target);
        }
    }
}
