package com.synetec.keepcarhelp.util;

import android.app.Activity;
import android.content.Context;

// SKELETON: to be written
public class ImageUtil {
    public static String takePhoto(Activity activity, String fileName) { return ""; }
    public static void loogBigPic(Context context, String path) { }
    public static void deleteImage(Context context, String path) { }
}
