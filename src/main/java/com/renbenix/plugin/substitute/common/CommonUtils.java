/*
 * Checks the host's feature list, read afresh from the global map on each call.
 */
package com.renbenix.plugin.substitute.common;

import com.renbenix.plugincommon.HostInterfaceManager;

public class CommonUtils {

    /**
     * True when the host's "functions" entry, a comma-separated list, names the function.
     */
    public static boolean judgeFunction(String function) {
        Object functions = HostInterfaceManager.getHostApplicationItf().getGlobalMap().get("functions");
        if (functions == null) {
            return false;
        }
        // Entries are trimmed before an exact, case-sensitive match, so "video, face2face"
        // contains "face2face".
        for (String name : functions.toString().split(",")) {
            if (name.trim().equals(function)) {
                return true;
            }
        }
        return false;
    }
}
