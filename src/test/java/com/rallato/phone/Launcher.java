/*
 * Runs MainActivity under Robolectric as a manual driver. Each non-blank line of the file named by
 * the calls property is posted to the bridge, and the main looper is drained. Then any new reply
 * and each activity the app started are printed. Without the property, the run stops after the
 * start message.
 */
package com.rallato.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: mvn -q test -Dtest=Launcher -Dcalls=FILE posts each line of FILE as the page would. */
public class Launcher extends BridgeTest {
    @Test
    public void run() throws Exception {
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
            post(line);
            shadowOf(Looper.getMainLooper()).idle();
            // Reference comparison means two equal replies in a row still print, which equals
            // would hide.
            if (page.getLastEvaluatedJavascript() != reply) { // each reply is a new string
                reply = page.getLastEvaluatedJavascript();
                System.out.println("< " + reply);
            }
            // Drains the shadow's queue of started intents, so each one is printed once.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + started.getAction() + " " + started.getDataString());
            }
        }
    }
}
