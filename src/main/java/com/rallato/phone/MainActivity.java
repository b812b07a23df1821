/*
 * Registers this app's four plugins, then lets the bridge start and turns on cookies for its
 * WebView. Registration must come before super.onCreate, where the Capacitor bridge is set up.
 */
package com.rallato.phone;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    registerPlugin(AppIconPlugin.class);
    registerPlugin(OpenUrlPlugin.class);
    registerPlugin(AppLockPlugin.class);
    registerPlugin(InAppWebViewPlugin.class);
    super.onCreate(savedInstanceState);

    // Enable cookies, including third-party ones, for the bridge WebView
    WebView webView = getBridge() != null ? getBridge().getWebView() : null;
    // The bridge or its WebView can be absent, so cookie setup is skipped in that case.
    if (webView != null) {
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.setAcceptCookie(true);
      cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
  }
}
