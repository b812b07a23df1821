// Stand-in for the plugin host's (com.getcapacitor) plugin base class. Declares no field named a, t,
// w or e1, which would hide the packages of those names in the plugins.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {
    Bridge bridge;

    public Context getContext() {
        return bridge.activity;
    }

    public Activity getActivity() {
        return bridge.activity;
    }
}
