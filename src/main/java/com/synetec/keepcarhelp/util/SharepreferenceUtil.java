/*
 * Writes string values into private, app-only SharedPreferences files through the context passed
 * at construction.
 */
package com.synetec.keepcarhelp.util;

import android.content.Context;

/**
 * SharedPreferences 存取
 */
public class SharepreferenceUtil {
    private Context context;

    public SharepreferenceUtil(Context context) {
        this.context = context;
    }

    /** 存入文件 file 的 key */
    public void saveData(String file, String key, String value) {
        // commit writes synchronously on the calling thread.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
