/*
 * Serializes any object to a JSON string with a new Gson instance.
 */
package com.synetec.keepcarhelp.util;

import com.google.gson.Gson;

public class GsonUtil {
    public static String converToJson(Object object) {
        return new Gson().toJson(object);
    }
}
