package com.synetec.keepcarhelp.common.util;

import android.content.Context;
import android.graphics.Bitmap;

// SKELETON: to be written
public class BitmapUtil {
    public static String saveJpeg(Context context, Bitmap bitmap) { return ""; }
    public static Bitmap createVideoThumbnail(String url, int kind) { return null; }
}
