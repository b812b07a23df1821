/*
 * Shows a web page in a full-window overlay laid over the activity's decor view, with a toolbar
 * that closes it on tap and a bottom spacer sized from window insets. The open, back and close
 * plugin calls hop to the UI thread. open tears down any earlier overlay before attach builds the
 * new one. The fields keep the live overlay, WebView, spacer and back callback between calls.
 * closeInternal releases all of them, so it runs from close and also from back once the page has
 * no history left.
 */
package com.rallato.phone;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.r_2;
import androidx.fragment.app.f_2;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import e0.o0_2;
import e0.q0_2;
import e0.w1;

@CapacitorPlugin(name = "InAppWebView")
public class InAppWebViewPlugin extends Plugin {

    /**
     * These fields are changed only inside runOnUiThread tasks. back() reads overlay from the
     * calling thread, so it is volatile.
     */
    private volatile FrameLayout overlay;
    /**
     * This is the live page view. It is null when nothing is open, and handleBack and
     * closeInternal test for that before touching it.
     */
    private WebView webView;
    /**
     * This is the last child of the vertical layout. It starts at height 0 and applyInsets sets it
     * to the bottom inset.
     */
    private View bottomSpacer;
    /**
     * Registered with the activity's back dispatcher in attach, and detached first in
     * closeInternal.
     */
    private r_2 backCallback;
    private int navInsetPx = 0;

    // ------------------------------------------------------------------
    // open
    // ------------------------------------------------------------------
    @PluginMethod
    public void open(PluginCall call) {
        String url = call.getString("url", "");
        if (url == null || url.length() < 8) {
            call.reject("Missing url");
            return;
        }
        Activity activity = getActivity();
        // A ComponentActivity is required because attach registers with its back dispatcher.
        if (!(activity instanceof ComponentActivity)) {
            call.reject("No activity");
            return;
        }
        ComponentActivity comp = (ComponentActivity) activity;
        comp.runOnUiThread(() -> openInternal(comp, url, call));
    }

    private void openInternal(ComponentActivity comp, String url, PluginCall call) {
        // Closing first keeps at most one overlay and one back callback attached. Without it a
        // second open would stack a new overlay and leave the old WebView undestroyed.
        closeInternal();
        attach(comp, url);
        JSObject ret = new JSObject();
        ret.put("ok", true);
        // The call resolves as soon as the views are attached, before the page finishes loading.
        call.resolve(ret);
    }

    // ------------------------------------------------------------------
    // close / back
    // ------------------------------------------------------------------
    @PluginMethod
    public void back(PluginCall call) {
        Activity activity = getActivity();
        JSObject ret = new JSObject();
        // overlay is read off the UI thread here. With nothing open, the call resolves handled
        // false at once and no UI work is queued.
        if (activity instanceof ComponentActivity && overlay != null) {
            activity.runOnUiThread(new UiActionRunnable(this, call, 0));
            return;
        }
        ret.put("handled", false);
        call.resolve(ret);
    }

    @PluginMethod
    public void close(PluginCall call) {
        Activity activity = getActivity();
        if (!(activity instanceof ComponentActivity)) {
            // Without a ComponentActivity there is nothing to close, so the call resolves with no
            // data.
            call.resolve();
            return;
        }
        ComponentActivity comp = (ComponentActivity) activity;
        comp.runOnUiThread(new UiActionRunnable(this, call, 1));
    }

    // ------------------------------------------------------------------
    // Internal
    // ------------------------------------------------------------------
    private void attach(ComponentActivity activity, String url) {
        LinearLayout outer = new LinearLayout(activity);
        outer.setOrientation(LinearLayout.VERTICAL);
        outer.setBackgroundColor(Color.parseColor("#050506"));
        outer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Toolbar
        final TextView toolbar = new TextView(activity);
        toolbar.setText("  \u2039  Phone");
        toolbar.setTextColor(Color.parseColor("#E8CD96"));
        toolbar.setTextSize(16);
        toolbar.setTypeface(Typeface.SANS_SERIF);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(Color.parseColor("#050506"));
        toolbar.setClickable(true);
        toolbar.setFocusable(true);
        // Tapping the toolbar closes the overlay directly, and no plugin call is settled on this
        // path.
        toolbar.setOnClickListener(v -> closeInternal());
        outer.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = new WebView(activity);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setSupportMultipleWindows(false);
        s.setJavaScriptCanOpenWindowsAutomatically(false);
        s.setLoadWithOverviewMode(true);
        s.setUseWideViewPort(true);
        s.setBuiltInZoomControls(false);
        s.setDisplayZoomControls(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new InlineWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(url);
        // Height 0 with weight 1 lets the WebView take whatever height the toolbar and spacer
        // leave.
        outer.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        bottomSpacer = new View(activity);
        bottomSpacer.setBackgroundColor(Color.parseColor("#050506"));
        outer.addView(bottomSpacer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // FULL-BLEED overlay covering the whole window.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        // A clickable overlay consumes touches its children don't handle, so they don't reach the
        // app views underneath.
        overlay.setClickable(true);
        overlay.setFitsSystemWindows(false);

        overlay.addView(outer, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
        // Because it is added to the decor view, the overlay covers the area behind the system
        // bars too. applyInsets pads the toolbar and spacer back out of those areas.
        decor.addView(overlay, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));

        // ---- Window insets ----
        applySystemInsets(overlay, toolbar);
        o0_2.c(overlay);

        // Back press interception.
        backCallback = new androidx.fragment.app.q0_2(this, true, 2);
        activity.getOnBackPressedDispatcher().a(activity, backCallback);
    }

    private void applySystemInsets(FrameLayout overlay, TextView toolbar) {
        f_2 listener = new f_2(this, toolbar);
        q0_2.u(overlay, listener);
    }

    private w1 applyInsets(TextView toolbar, View view, w1 insets) {
        w.c_2 systemBars = insets.a.f(7);
        w.c_2 navigationBars = insets.a.f(2);
        w.c_2 cutout = insets.a.f(128);

        // Each edge takes the larger of the systemBars value and the cutout value, so a cutout
        // deeper than the bars still pushes the toolbar down.
        int top   = Math.max(systemBars.b, cutout.b);
        int nav   = Math.max(Math.max(systemBars.d, navigationBars.d), cutout.d);
        // A bottom inset under dp(16) is replaced by dp(48). At density 3 that threshold is 48px,
        // so a 30px inset becomes 144px while a 126px inset is kept.
        int fNav  = nav >= dp(16) ? nav : dp(48); // fallback ~48dp if tiny
        int left  = Math.max(systemBars.a, cutout.a);
        int right = Math.max(systemBars.c, cutout.c);

        // Fixed margins are added to the insets. At density 3 with a 72px top inset, the top
        // padding is 72+30=102px and the minimum height is 72+144=216px.
        toolbar.setPadding(left + dp(14), top + dp(10), right + dp(14), dp(10));
        toolbar.setMinHeight(top + dp(48));

        navInsetPx = fNav;
        if (bottomSpacer != null) {
            ViewGroup.LayoutParams lp = bottomSpacer.getLayoutParams();
            // The height changes only when it differs, so repeated inset passes with the same
            // value don't request another layout.
            if (lp != null && lp.height != fNav) {
                lp.height = fNav;
                bottomSpacer.setLayoutParams(lp);
            }
        }
        return w1.b;
    }

    /**
     * Public static entry that forwards to the private applyInsets for callers holding the plugin
     * and the toolbar.
     */
    public static w1 dispatchApplyInsets(InAppWebViewPlugin plugin, TextView toolbar, View view, w1 insets) {
        return plugin.applyInsets(toolbar, view, insets);
    }

    /**
     * Converts dp to pixels with rounding. For example, dp(14) at density 2.75 is 38.5, which
     * rounds to 39.
     */
    private int dp(int v) {
        return Math.round(v * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Goes back in the page's history first and closes the overlay only when there is none. It
     * returns false only when there is neither a WebView with history nor an overlay.
     */
    private boolean handleBack() {
        boolean handled = false;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else if (overlay != null) {
            closeInternal();
            handled = true;
        }
        return handled;
    }

    /**
     * Static entry that runs handleBack and discards whether anything was handled.
     */
    public static void dispatchBack(InAppWebViewPlugin plugin) {
        plugin.handleBack();
    }

    /**
     * Reached from UiActionRunnable action 0 on the UI thread, and reports to the page whether
     * back was handled.
     */
    private void backInternal(PluginCall call) {
        boolean handled = handleBack();
        JSObject ret = new JSObject();
        ret.put("handled", handled);
        call.resolve(ret);
    }

    public static void backOnUiThread(InAppWebViewPlugin plugin, PluginCall call) {
        plugin.backInternal(call);
    }

    private void closeAndResolve(PluginCall call) {
        closeInternal();
        call.resolve();
    }

    public static void closeOnUiThread(InAppWebViewPlugin plugin, PluginCall call) {
        plugin.closeAndResolve(call);
    }

    /**
     * Releases everything attach created. Each step is null-checked, so it does nothing when no
     * overlay is open and can run repeatedly.
     */
    private void closeInternal() {
        // The back callback is detached first: its a flag is cleared, its c entry runs if present,
        // and each entry in b is cancelled.
        if (backCallback != null) {
            backCallback.a = false;
            e1.a_2 pendingCallback = backCallback.c;
            if (pendingCallback != null) pendingCallback.a();
            for (androidx.activity.d_2 cb : backCallback.b) cb.cancel();
            backCallback = null;
        }
        if (webView != null) {
            // Loading is stopped before destroy, and the field is cleared so handleBack sees no
            // WebView.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        if (overlay != null) {
            ViewGroup parent = (ViewGroup) overlay.getParent();
            // Removes the overlay from whatever parent holds it, which attach set to the decor
            // view.
            if (parent != null) parent.removeView(overlay);
            overlay = null;
        }
        bottomSpacer = null;
    }
}
