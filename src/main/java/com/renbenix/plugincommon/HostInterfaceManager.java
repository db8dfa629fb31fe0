/*
 * Static holder for the host's services. It is null until set, and CommonUtils, PreferenceUtil and
 * the network code read it without a null check.
 */
package com.renbenix.plugincommon;

/**
 * Holds the host's services; the host registers them before it starts any page of the plug-in.
 */
public class HostInterfaceManager {
    private static HostApplicationItf hostApplicationItf;

    public static void setHostApplicationItf(HostApplicationItf itf) {
        hostApplicationItf = itf;
    }

    public static HostApplicationItf getHostApplicationItf() {
        return hostApplicationItf;
    }
}
