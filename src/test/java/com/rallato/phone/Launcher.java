package com.rallato.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.getcapacitor.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: mvn -q test -Dtest=Launcher -Dcalls=FILE posts each line of FILE as the page would. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.getBridge().getWebView();
        System.out.println("MainActivity started");
        String calls = System.getProperty("calls");
        if (calls == null) {
            return;
        }
        String reply = null;
        for (String line : Files.readAllLines(Paths.get(calls))) {
            if (line.isBlank()) {
                continue;
            }
            ((Bridge) shadowOf(webView).getJavascriptInterface("androidBridge")).postMessage(line);
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(webView).getLastEvaluatedJavascript() != reply) { // each reply is a new string
                reply = shadowOf(webView).getLastEvaluatedJavascript();
                System.out.println("< " + reply);
            }
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + started.getAction() + " " + started.getDataString());
            }
        }
    }
}
