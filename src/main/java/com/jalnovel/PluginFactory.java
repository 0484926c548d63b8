package com.jalnovel;

import android.app.Activity;
import android.util.Log;

/**
 * Singleton that builds a plugin by reflection. The settings key plugin_<type> (e.g. plugin_1 for
 * type 1) names a class, which needs a public constructor taking an Activity; the class is built
 * with JalnoVel's current Activity.
 */
public class PluginFactory {
    private static PluginFactory instance = null;

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public Object initPlugin(int type) {
        String className = JalnoVel.getInstance().getSDKParams().getProperty("plugin_" + type);
        // A missing key (Class.forName(null) throws), an unknown class or a failing constructor is
        // logged and gives null.
        try {
            return Class.forName(className).getConstructor(Activity.class)
                    .newInstance(JalnoVel.getInstance().getContext());
        } catch (Exception e) {
            Log.e("JalnoVel", "can not create plugin " + className, e);
            return null;
        }
    }
}
