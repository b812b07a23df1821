package com.rallato.phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.getcapacitor.Bridge;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Starts MainActivity and talks to its bridge as the page does, with ' for " in JSON. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ShadowWebView page;
    int id;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        page = shadowOf(activity.getBridge().getWebView());
    }

    /** Posts one message and returns the newest reply's JSON. */
    String send(String plugin, String method, String options) {
        post("{'id':'" + ++id + "','plugin':'" + plugin + "','method':'" + method + "','options':" + options + "}");
        return lastReply();
    }

    /** Posts one message as the page does. */
    void post(String text) {
        ((Bridge) page.getJavascriptInterface("androidBridge")).postMessage(text);
    }

    String lastReply() {
        shadowOf(Looper.getMainLooper()).idle();
        String script = page.getLastEvaluatedJavascript();
        return script.substring("window.bridgeReply(".length(), script.length() - 1).replace('"', '\'');
    }
}
