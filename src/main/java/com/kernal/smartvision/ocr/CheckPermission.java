/*
 * Wraps a context but keeps only its application context, so no activity is held.
 */
package com.kernal.smartvision.ocr;

import android.content.Context;

public class CheckPermission {

    private final Context context;

    public CheckPermission(Context context) {
        this.context = context.getApplicationContext();

    }

}
