// Stand-in for the plugin host's (com.getcapacitor) call: the message's options, and its one reply.
package com.getcapacitor;

import org.json.JSONObject;

/**
 * Reads string options; each reply carries the call's id and an ok flag.
 */
public class PluginCall {
    private final Bridge bridge;
    private final String id;
    private final JSONObject options;

    PluginCall(Bridge bridge, String id, JSONObject options) {
        this.bridge = bridge;
        this.id = id;
        this.options = options;
    }

    public String getString(String key, String defaultValue) {
        Object value = options.opt(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public void resolve() {
        resolve(null);
    }

    public void resolve(JSObject data) {
        bridge.reply(new JSObject().put("id", id).put("ok", true).put("data", data));
    }

    public void reject(String message) {
        bridge.reply(new JSObject().put("id", id).put("ok", false).put("error", message));
    }
}
