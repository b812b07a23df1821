/*
 * Tests the InAppWebView plugin's overlay, found as the last child of the window's decor view,
 * whose first child holds the toolbar, the WebView and a bottom spacer. The tests open, follow
 * links, go back, close and apply insets. They use bridge calls, the activity's back press and a
 * toolbar tap, then read the overlay back through decor and part.
 */
package com.rallato.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Proxy;

public class InAppWebViewPluginTest extends BridgeTest {
    private ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** The overlay's toolbar, WebView and bottom spacer. */
    private View part(int index) {
        // part only works while an overlay is open and is the decor's last child; index 0 is the
        // toolbar, 1 the WebView, 2 the spacer.
        ViewGroup overlay = (ViewGroup) decor().getChildAt(decor().getChildCount() - 1);
        return ((ViewGroup) overlay.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void openShowsOneOverlayThatKeepsLinksAndGoesBack() {
        int children = decor().getChildCount();
        // A non-empty but hostless 'http:/' still gets the Missing url rejection.
        assertEquals("{'id':'1','ok':false,'error':'Missing url'}", send("InAppWebView", "open", "{'url':'http:/'}"));
        assertEquals("{'id':'2','ok':true,'data':{'ok':true}}", send("InAppWebView", "open", "{'url':'https://example.org/'}"));
        WebView first = (WebView) part(1);
        send("InAppWebView", "open", "{'url':'https://example.org/'}");
        // A second open replaces the overlay instead of stacking one: one child more than at
        // start, and the first WebView was destroyed.
        assertEquals(children + 1, decor().getChildCount());
        assertTrue(shadowOf(first).wasDestroyCalled());
        WebView webView = (WebView) part(1);
        assertEquals("https://example.org/", webView.getUrl());
        // Every method called on the proxy returns the same Uri, so getUrl() on the request gives
        // the link.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://example.org/b"));
        // The client takes over the load and shows the link in the same WebView, so links stay
        // inside the overlay.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals("https://example.org/b", webView.getUrl());
        shadowOf(webView).setCanGoBack(true);
        // With history, back calls goBack once, keeps the overlay and reports handled.
        assertEquals("{'id':'4','ok':true,'data':{'handled':true}}", send("InAppWebView", "back", "{}"));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(children + 1, decor().getChildCount());
        shadowOf(webView).setCanGoBack(false);
        // Without history, back closes the overlay and still reports handled. Only with nothing
        // open does call 6 report handled false.
        assertEquals("{'id':'5','ok':true,'data':{'handled':true}}", send("InAppWebView", "back", "{}"));
        assertEquals(children, decor().getChildCount());
        assertEquals("{'id':'6','ok':true,'data':{'handled':false}}", send("InAppWebView", "back", "{}"));
    }

    @Test
    public void closeSystemBackAndToolbarTapRemoveTheOverlay() {
        int children = decor().getChildCount();
        send("InAppWebView", "open", "{'url':'https://example.org/'}");
        WebView webView = (WebView) part(1);
        assertEquals("{'id':'2','ok':true}", send("InAppWebView", "close", "{}"));
        assertEquals(children, decor().getChildCount());
        assertTrue(shadowOf(webView).wasDestroyCalled());
        send("InAppWebView", "open", "{'url':'https://example.org/'}");
        // The activity's back press reaches the overlay's callback first, which closes it without
        // finishing the activity.
        activity.onBackPressed();
        assertEquals(children, decor().getChildCount());
        assertFalse(activity.isFinishing());
        send("InAppWebView", "open", "{'url':'https://example.org/'}");
        // Index 0 is the toolbar, and tapping it closes the overlay too.
        part(0).performClick();
        assertEquals(children, decor().getChildCount());
        // With nothing open, the activity's own back runs.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void insetsPadTheToolbarAndSizeTheSpacer() {
        send("InAppWebView", "open", "{'url':'https://example.org/'}");
        float density = activity.getResources().getDisplayMetrics().density;
        View overlay = decor().getChildAt(decor().getChildCount() - 1);
        // With a top inset of 30 px and a bottom of 60 px, the toolbar's top padding is 30 plus
        // 10dp and its min height is 30 plus 48dp. The spacer takes the 60 px as is.
        overlay.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 30, 0, 60)).build());
        TextView toolbar = (TextView) part(0);
        assertEquals(30 + Math.round(10 * density), toolbar.getPaddingTop());
        assertEquals(30 + Math.round(48 * density), toolbar.getMinHeight());
        assertEquals(60, part(2).getLayoutParams().height);
        // A bottom inset under 16dp becomes 48dp.
        overlay.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 2)).build());
        // Only navigationBars is set, which the systemBars type includes, so the 2 px bottom still
        // reaches the spacer's rule.
        assertEquals(Math.round(48 * density), part(2).getLayoutParams().height);
    }
}
