package com.synetec.keepcarhelp.util;

import android.content.Context;

// SKELETON: to be written
public class SharepreferenceUtil {
    public SharepreferenceUtil(Context context) { }
    public void saveData(String file, String key, String value) { }
}
