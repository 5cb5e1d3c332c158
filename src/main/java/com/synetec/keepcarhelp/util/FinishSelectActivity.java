/*
 * Eagerly created singleton that finishes a given activity, so callers can pass a reference that
 * may be absent.
 */
package com.synetec.keepcarhelp.util;

import android.app.Activity;

/**
 * 关闭指定界面
 */
public class FinishSelectActivity {
    private static final FinishSelectActivity instance = new FinishSelectActivity();

    public static FinishSelectActivity getInstance() {
        return instance;
    }

    /** activity 为 null 时不做任何事 */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
