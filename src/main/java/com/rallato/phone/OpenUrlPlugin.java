/*
 * Hands the page's url to Android as a view intent, resolving the call with ok true once started,
 * or rejecting it with a message.
 */
package com.rallato.phone;

import android.content.Intent;
import android.net.Uri;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "OpenUrl")
public class OpenUrlPlugin extends Plugin {

    /** The URL opens outside the app, in whatever handles ACTION_VIEW for it. */
    @PluginMethod
    public void open(PluginCall call) {
        String url = call.getString("url", "");
        // An absent or empty url rejects before any intent is built.
        if (url == null || url.isEmpty()) {
            call.reject("Missing url");
            return;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            JSObject ret = new JSObject();
            ret.put("ok", true);
            call.resolve(ret);
        } catch (Exception e) {
            // Any exception rejects, e.g. ActivityNotFoundException when no app handles the URL.
            call.reject(e.getMessage() != null ? e.getMessage() : "Open failed");
        }
    }
}
