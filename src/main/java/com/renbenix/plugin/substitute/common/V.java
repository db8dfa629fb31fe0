/*
 * Finds a child view by id, cast to whatever type the caller assigns.
 */
package com.renbenix.plugin.substitute.common;

import android.view.View;

public class V {

    @SuppressWarnings("unchecked")
    public static <T extends View> T f(View view, int id) {
        return (T) view.findViewById(id);
    }
}
