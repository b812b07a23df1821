/*
 * Switches the launcher icon between two activity aliases, each named by adding a suffix to the
 * package name, by enabling one alias and disabling the other through PackageManager. setIcon maps
 * the page's name to a choice and calls apply, while getIcon reads back only the white alias's
 * state.
 */
package com.rallato.phone;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "AppIcon")
public class AppIconPlugin extends Plugin {

    /**
     * These suffixes are appended to the package name, so with package com.rallato.phone the white
     * alias is com.rallato.phone.LauncherPinkWhite.
     */
    static final String WHITE = ".LauncherPinkWhite";
    static final String BLACK = ".LauncherPinkBlack";

    private void apply(boolean pinkWhite) {
        PackageManager pm = getContext().getPackageManager();
        String pkg = getContext().getPackageName();
        ComponentName blackAlias = new ComponentName(pkg, pkg + BLACK);
        ComponentName whiteAlias = new ComponentName(pkg, pkg + WHITE);
        ComponentName on = pinkWhite ? whiteAlias : blackAlias;
        ComponentName off = pinkWhite ? blackAlias : whiteAlias;
        // Enabling before disabling means the two aliases are never both disabled between the
        // calls. DONT_KILL_APP asks the system not to stop the running app.
        pm.setComponentEnabledSetting(on,  PackageManager.COMPONENT_ENABLED_STATE_ENABLED,  PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(off, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    @PluginMethod
    public void getIcon(PluginCall call) {
        PackageManager pm = getContext().getPackageManager();
        String pkg = getContext().getPackageName();
        ComponentName whiteAlias = new ComponentName(pkg, pkg + WHITE);
        int state = pm.getComponentEnabledSetting(whiteAlias);
        // Only an explicit ENABLED state counts as white, so a default or disabled state reports
        // pinkBlack.
        boolean isWhite = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        JSObject ret = new JSObject();
        ret.put("name", isWhite ? "pinkWhite" : "pinkBlack");
        call.resolve(ret);
    }

    @PluginMethod
    public void setIcon(PluginCall call) {
        String name = call.getString("name", "pinkBlack");
        // The comparison is exact, so a missing name, "PinkWhite" or any other value selects
        // pinkBlack.
        boolean pinkWhite = "pinkWhite".equals(name);
        try {
            apply(pinkWhite);
            JSObject ret = new JSObject();
            ret.put("ok", true);
            ret.put("name", pinkWhite ? "pinkWhite" : "pinkBlack");
            call.resolve(ret);
        } catch (Exception e) {
            // Falls back to a fixed message when the exception carries none.
            call.reject(e.getMessage() != null ? e.getMessage() : "Icon change failed");
        }
    }
}
