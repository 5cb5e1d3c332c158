/*
 * Reads the installed app's version name from PackageManager.
 */
package com.synetec.keepcarhelp.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class CommonUtil {
    /** 已安装的版本名，取不到时为 "" */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is being looked up, so this branch is only a fallback.
            return "";
        }
    }
}
