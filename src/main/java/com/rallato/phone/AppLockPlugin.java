package com.rallato.phone;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.m_2;
import androidx.biometric.n_2;
import androidx.biometric.o_2;
import androidx.biometric.r_2;
import androidx.biometric.t_2;
import androidx.biometric.x_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.y0_2;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import e.e_2;

import java.util.concurrent.Executor;

@CapacitorPlugin(name = "AppLock")
public class AppLockPlugin extends Plugin {

  @PluginMethod
  public void biometricAvailable(PluginCall call) {
    // Only BIOMETRIC_SUCCESS reports available; every other code reports false.
    int code = r_2.c(getContext()).a();
    JSObject ret = new JSObject();
    ret.put("available", code == BiometricManager.BIOMETRIC_SUCCESS);
    call.resolve(ret);
  }

  @PluginMethod
  public void verifyBiometric(PluginCall call) {
    Activity activity = getActivity();
    if (activity == null) {
      call.reject("No activity");
      return;
    }
    Executor executor;
    // API 28 and up takes the executor from the context. Older versions post through a Handler on
    // the main looper.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      executor = t.e_2.a(getContext());
    } else {
      Handler handler = new Handler(getContext().getMainLooper());
      executor = new m_2(handler);
    }

    // The cast requires the activity to be a g0_2. Authentication is started on the UI thread.
    activity.runOnUiThread(() -> authenticate((g0_2) activity, executor, call));
  }

  // Builds the prompt info and starts authentication through the biometric fragment.
  private void authenticate(g0_2 fragmentActivity, Executor executor, PluginCall call) {
    BiometricCallback callback = new BiometricCallback(call);
    if (fragmentActivity == null) {
      throw new IllegalArgumentException("FragmentActivity must not be null.");
    }
    if (executor == null) {
      throw new IllegalArgumentException("Executor must not be null.");
    }
    y0_2 fragmentManager = fragmentActivity.getSupportFragmentManager();
    x_2 viewModel = new e_2(fragmentActivity).e(x_2.class);
    viewModel.d = executor;
    viewModel.e = callback;
    if (TextUtils.isEmpty("Unlock Project QoS")) {
      throw new IllegalArgumentException("Title must be set and non-empty.");
    }
    // BIOMETRIC_WEAK is also stored in promptInfo.g below. Because g is nonzero, authenticators
    // stays BIOMETRIC_WEAK.
    int authenticators = Authenticators.BIOMETRIC_WEAK;
    if (!a.c_2.m(Authenticators.BIOMETRIC_WEAK)) {
      throw new IllegalArgumentException("Authenticator combination is unsupported on API "
          + Build.VERSION.SDK_INT + ": BIOMETRIC_WEAK");
    }
    boolean credentialAllowed = a.c_2.k(Authenticators.BIOMETRIC_WEAK);
    if (TextUtils.isEmpty("Use PIN") && !credentialAllowed) {
      throw new IllegalArgumentException("Negative text must be set and non-empty.");
    }
    // The prompt always carries the negative text "Use PIN", so this throws whenever
    // a.c_2.k(BIOMETRIC_WEAK) returns true.
    if (!TextUtils.isEmpty("Use PIN") && credentialAllowed) {
      throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
    }
    t_2 promptInfo = new t_2();
    promptInfo.a = "Unlock Project QoS";
    promptInfo.b = null;
    promptInfo.c = null;
    promptInfo.d = "Use PIN";
    promptInfo.e = true;
    promptInfo.f = false;
    promptInfo.g = Authenticators.BIOMETRIC_WEAK;
    String error;
    if (fragmentManager == null) {
      error = "Unable to start authentication. Client fragment manager was null.";
    } else {
      // When L() is true, nothing is shown; the message below is logged and rejects the call.
      if (!fragmentManager.L()) {
        // An existing fragment is found by tag and reused, so repeated calls do not stack
        // fragments. A new one is committed and executed at once, so getActivity() works right
        // after.
        o_2 fragment = (o_2) fragmentManager.C("androidx.biometric.BiometricFragment");
        if (fragment == null) {
          fragment = new o_2();
          androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
          transaction.e(0, fragment, "androidx.biometric.BiometricFragment");
          transaction.d(true);
          fragmentManager.y(true);
          fragmentManager.D();
        }
        g0_2 activity = fragment.getActivity();
        if (activity == null) {
          Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
          call.reject("Not launching prompt. Client activity was null.");
          return;
        }
        x_2 fragmentViewModel = fragment.b;
        fragmentViewModel.f = promptInfo;
        int allowed = promptInfo.g;
        // With g set to BIOMETRIC_WEAK, this branch always runs. The BIOMETRIC_WEAK |
        // DEVICE_CREDENTIAL branch needs g to be 0 and f to be true.
        if (allowed != 0) {
          authenticators = allowed;
        } else if (promptInfo.f) {
          authenticators = Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL;
        }
        int sdk = Build.VERSION.SDK_INT;
        // Only BIOMETRIC_STRONG on API 23–29 sets g. With BIOMETRIC_WEAK it is always null here.
        if (sdk >= Build.VERSION_CODES.M && sdk < Build.VERSION_CODES.R
            && authenticators == Authenticators.BIOMETRIC_STRONG) {
          fragmentViewModel.g = a.c_2.b();
        } else {
          fragmentViewModel.g = null;
        }
        if (fragment.j()) {
          fragment.b.k_3 = fragment.getString(R.string.confirm_device_credential_password);
        } else {
          fragment.b.k_3 = null;
        }
        if (fragment.j() && r_2.c(activity).a() != BiometricManager.BIOMETRIC_SUCCESS) {
          fragment.b.n = true;
          fragment.l();
          return;
        }
        if (fragment.b.p) {
          // When b.p is set, q() runs 600 ms later through n_2 instead of immediately.
          fragment.a_3.postDelayed(new n_2(fragment), 600L);
          return;
        }
        fragment.q();
        return;
      }
      error = "Unable to start authentication. Called after onSaveInstanceState().";
    }
    // Failures on this path are logged and reject the call, so the page's promise settles.
    Log.e("BiometricPromptCompat", error);
    call.reject(error);
  }
}
