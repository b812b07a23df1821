/*
 * Checks MainActivity's start and two plugins through the bridge. The bridge WebView must be the
 * content view's first child, with cookies and third-party cookies on. AppIcon switches between
 * two launcher aliases through their component enabled states, and OpenUrl starts an ACTION_VIEW
 * intent. A method the plugin lacks gets the bridge's rejection.
 */
package com.rallato.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

public class MainActivityTest extends BridgeTest {
    @Test
    public void startShowsTheBridgeWebViewWithThirdPartyCookies() {
        // Robolectric's cookie manager forgets third-party settings; this one keeps them.
        Set<WebView> thirdParty = new HashSet<>();
        // Installed before the activity below is built so its start reaches this override. Only
        // calls that turn acceptance on are recorded.
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new RoboCookieManager() {
            @Override
            public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
                if (accept) thirdParty.add(webView);
            }
        });
        // A second activity, built after the override, apart from the one BridgeTest already
        // started.
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = started.findViewById(android.R.id.content);
        assertEquals(started.getBridge().getWebView(), content.getChildAt(0));
        assertTrue(CookieManager.getInstance().acceptCookie());
        // The set must hold exactly the bridge WebView, so no other WebView had third-party
        // cookies turned on.
        assertEquals(Set.of(started.getBridge().getWebView()), thirdParty);
    }

    @Test
    public void setIconSwitchesTheLauncherAliasAndGetIconReadsIt() {
        PackageManager pm = activity.getPackageManager();
        ComponentName white = new ComponentName(activity, "com.rallato.phone.LauncherPinkWhite");
        ComponentName black = new ComponentName(activity, "com.rallato.phone.LauncherPinkBlack");
        // Before any switch, getIcon reports pinkBlack.
        assertEquals("{'id':'1','ok':true,'data':{'name':'pinkBlack'}}", send("AppIcon", "getIcon", "{}"));
        assertEquals("{'id':'2','ok':true,'data':{'ok':true,'name':'pinkWhite'}}",
                send("AppIcon", "setIcon", "{'name':'pinkWhite'}"));
        assertEquals("{'id':'3','ok':true,'data':{'name':'pinkWhite'}}", send("AppIcon", "getIcon", "{}"));
        // Switching to pinkWhite enables its alias and disables pinkBlack's.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(white));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(black));
        // Any name but pinkWhite selects pinkBlack.
        assertEquals("{'id':'4','ok':true,'data':{'ok':true,'name':'pinkBlack'}}",
                send("AppIcon", "setIcon", "{'name':'purple'}"));
        // purple fell back to pinkBlack, and getIcon reads the same.
        assertEquals("{'id':'5','ok':true,'data':{'name':'pinkBlack'}}", send("AppIcon", "getIcon", "{}"));
    }

    @Test
    public void openUrlStartsAViewIntent() {
        assertEquals("{'id':'1','ok':true,'data':{'ok':true}}", send("OpenUrl", "open", "{'url':'https://example.org/a'}"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a", intent.getDataString());
        // Without url, getString returns its empty default, which is rejected as Missing url.
        assertEquals("{'id':'2','ok':false,'error':'Missing url'}", send("OpenUrl", "open", "{}"));
        // The method lookup finds no launch, so the bridge names the plugin and method in its
        // rejection.
        assertEquals("{'id':'3','ok':false,'error':'Unknown plugin method OpenUrl.launch'}", send("OpenUrl", "launch", "{}"));
    }
}
