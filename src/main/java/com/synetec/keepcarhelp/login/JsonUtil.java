/*
 * Parses a JSON string into a new instance of the given class with Gson.
 */
package com.synetec.keepcarhelp.login;

import com.google.gson.Gson;

public class JsonUtil {
    public static Object toObject(String json, Class<?> cls) {
        return new Gson().fromJson(json, cls);
    }
}
