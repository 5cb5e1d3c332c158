package com.synetec.keepcarhelp.util;

import android.content.Context;

// SKELETON: to be written
public class CommonUtil {
    public static String getVersionName(Context context) { return ""; }
}
