package com.synetec.keepcarhelp.util;

import android.content.Context;

// SKELETON: to be written
public class LayoutParamentUtils {
    public static int getWindowParamentWidth(Context context) { return 0; }
    public static int dip2px(Context context, float dp) { return 0; }
}
