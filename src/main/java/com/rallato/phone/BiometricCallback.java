/*
 * Settles one Capacitor call from overridden callbacks: y rejects it with the given message, A
 * resolves it with ok true, and z leaves it pending.
 */
package com.rallato.phone;

import c1.e_2;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

public final class BiometricCallback extends e_2 {

    public final PluginCall call;

    public BiometricCallback(PluginCall call) {
        this.call = call;
    }

    @Override
    public final void z() {
    }

    @Override
    public final void y(CharSequence message) {
        call.reject(message.toString());
    }

    @Override
    public final void A() {
        JSObject ret = new JSObject();
        ret.put("ok", true);
        call.resolve(ret);
    }
}
