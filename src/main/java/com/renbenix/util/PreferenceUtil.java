/*
 * Singleton whose getString looks up the host Application's preferences on every call, so values
 * the host writes are seen afterwards.
 */
package com.renbenix.util;

import android.preference.PreferenceManager;

import com.renbenix.plugincommon.HostInterfaceManager;

/**
 * Reads the host application's default SharedPreferences.
 */
public class PreferenceUtil {
    private static final PreferenceUtil instance = new PreferenceUtil();

    public static PreferenceUtil getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        // defValue comes back when the key is absent. The host's services must be registered
        // first.
        return PreferenceManager.getDefaultSharedPreferences(HostInterfaceManager.getHostApplicationItf().getApplication())
                .getString(key, defValue);
    }
}
