// Stand-in for the plugin host's (com.getcapacitor) bridge: its WebView takes the page's messages
// through androidBridge.postMessage, runs the named @PluginMethod and evaluates each reply there.
package com.getcapacitor;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class Bridge {
    final BridgeActivity activity;
    private final WebView webView;
    private final HashMap<String, Plugin> plugins = new HashMap<>();

    Bridge(BridgeActivity activity, List<Class<? extends Plugin>> pluginClasses) throws ReflectiveOperationException {
        this.activity = activity;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "androidBridge");
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
            plugin.bridge = this;
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @JavascriptInterface
    public void postMessage(String text) {
        PluginCall call = new PluginCall(this, null, new JSONObject());
        try {
            JSONObject message = new JSONObject(text);
            JSONObject options = message.optJSONObject("options");
            // Reads id, plugin and method, where Capacitor's message handler reads callbackId,
            // pluginId and methodName. Capacitor also replies through window.Capacitor.fromNative,
            // not bridgeReply.
            call = new PluginCall(this, message.optString("id"), options != null ? options : new JSONObject());
            String name = message.optString("method");
            Plugin plugin = plugins.get(message.optString("plugin"));
            for (Method method : plugin != null ? plugin.getClass().getMethods() : new Method[0]) {
                if (method.getName().equals(name) && method.isAnnotationPresent(PluginMethod.class)) {
                    // Runs the method at once on the calling thread. Capacitor queues plugin calls
                    // on its own background handler thread.
                    method.invoke(plugin, call);
                    return;
                }
            }
            call.reject("Unknown plugin method " + message.optString("plugin") + "." + name);
        } catch (InvocationTargetException e) {
            call.reject(String.valueOf(e.getCause().getMessage()));
        } catch (JSONException | IllegalAccessException e) {
            call.reject(String.valueOf(e.getMessage()));
        }
    }

    void reply(JSONObject reply) {
        activity.runOnUiThread(() -> webView.evaluateJavascript("window.bridgeReply(" + reply + ")", null));
    }
}
