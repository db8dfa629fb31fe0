/*
 * Contract through which the plug-in reaches the host: its Application, a shared settings map and
 * the user's avatar path.
 */
package com.renbenix.plugincommon;

import android.app.Application;

import java.util.Map;

/**
 * The services that the host app hands to this plug-in.
 */
public interface HostApplicationItf {

    Application getApplication();

    /**
     * Settings shared with the host, such as "serverUrl" and "functions".
     */
    Map<String, Object> getGlobalMap();

    /**
     * The signed-in user's avatar, as an image file path.
     */
    String get_me();
}
