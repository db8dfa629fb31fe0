/*
 * Parses JSON into a new clazz instance with one shared Gson; callers cast the result.
 */
package com.renbenix.util;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static Object jsonToBean(String json, Class<?> clazz) {
        return gson.fromJson(json, clazz);
    }
}
