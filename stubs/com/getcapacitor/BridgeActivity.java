// Stand-in for the plugin host's (com.getcapacitor) activity: builds the Bridge with the registered
// plugins and shows its WebView.
package com.getcapacitor;

import android.os.Bundle;

import androidx.fragment.app.g0_2;

import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends g0_2 {
    private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
    private Bridge bridge;

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        pluginClasses.add(pluginClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            bridge = new Bridge(this, pluginClasses);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(bridge.getWebView());
    }

    public Bridge getBridge() {
        return bridge;
    }
}
