/*
 * Screen width and dp-to-pixel conversion taken from the display metrics.
 */
package com.synetec.keepcarhelp.util;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class LayoutParamentUtils {
    /** 屏幕宽度(px) */
    public static int getWindowParamentWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.5 is 7.5,
        // which gives 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
