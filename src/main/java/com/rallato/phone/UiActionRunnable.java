/*
 * Carries a plugin, a pending call and an action code, so that InAppWebViewPlugin's back (0) and
 * close (1) requests run later on the UI thread through its static entry points.
 */
package com.rallato.phone;

import com.getcapacitor.PluginCall;

public final class UiActionRunnable implements Runnable {
    public final int action;
    public final InAppWebViewPlugin plugin;
    public final PluginCall call;

    public UiActionRunnable(InAppWebViewPlugin plugin, PluginCall call, int action) {
        this.action = action;
        this.plugin = plugin;
        this.call = call;
    }

    // Action 0 handles back, any other value closes the overlay.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: InAppWebViewPlugin.backOnUiThread(this.plugin, this.call); break;
            default: InAppWebViewPlugin.closeOnUiThread(this.plugin, this.call); break;
        }
    }
}
