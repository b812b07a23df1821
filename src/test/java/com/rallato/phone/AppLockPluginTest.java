/*
 * Drives the AppLock plugin through the bridge under Robolectric, with the platform's biometric
 * manager and prompt shadowed, and compares each JSON reply. Each test gets a fresh activity and
 * id counter, so ids start at 1. The reply send returns is the newest one evaluated, which still
 * belongs to an earlier call while a prompt has not settled.
 */
package com.rallato.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

public class AppLockPluginTest extends BridgeTest {
    @Test
    public void biometricAvailableFollowsThePlatform() {
        ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        // The second call carries id 2, so this reply is that call's answer after the shadow's
        // flag was flipped.
        assertEquals("{'id':'1','ok':true,'data':{'available':true}}", send("AppLock", "biometricAvailable", "{}"));
        biometrics.setCanAuthenticate(false);
        assertEquals("{'id':'2','ok':true,'data':{'available':false}}", send("AppLock", "biometricAvailable", "{}"));
    }

    @Test
    public void verifyBiometricResolvesOnSuccessAfterAFailedTry() {
        send("AppLock", "biometricAvailable", "{}");
        send("AppLock", "verifyBiometric", "{}");
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        assertEquals("Unlock Project QoS", prompt.getTitle());
        assertEquals("Use PIN", prompt.getNegativeButtonText());
        ShadowBiometricPrompt.failCurrentSessionOnce();
        // A failed try keeps the prompt open and sends nothing, so the newest reply is still call
        // 1's.
        assertEquals("{'id':'1','ok':true,'data':{'available':true}}", lastReply());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Only success settles call 2, with ok true.
        assertEquals("{'id':'2','ok':true,'data':{'ok':true}}", lastReply());
    }

    @Test
    public void verifyBiometricRejectsAPromptErrorAndASavedState() {
        send("AppLock", "biometricAvailable", "{}");
        send("AppLock", "verifyBiometric", "{}");
        // Captured before the error so the assertSame below can show a later call finds this same
        // fragment under the tag.
        Object fragment = activity.getSupportFragmentManager().C("androidx.biometric.BiometricFragment");
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        assertEquals("{'id':'2','ok':false,'error':'Too many attempts'}", lastReply());
        // A second call reuses the one fragment under its tag.
        send("AppLock", "verifyBiometric", "{}");
        assertSame(fragment, activity.getSupportFragmentManager().C("androidx.biometric.BiometricFragment"));
        // Saving instance state marks the fragment manager's state as saved, so call 4 is rejected
        // at once instead of showing a prompt.
        controller.pause().stop().saveInstanceState(new Bundle());
        assertEquals("{'id':'4','ok':false,'error':'Unable to start authentication. Called after onSaveInstanceState().'}",
                send("AppLock", "verifyBiometric", "{}"));
    }
}
