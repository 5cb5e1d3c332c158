package com.synetec.keepcarhelp.util;

import android.app.Activity;
import android.view.View;

import com.synetec.keepcarhelp.interface_result.DefineTimeResult;

// SKELETON: to be written
public class DefineTimeUtil {
    public static DefineTimeUtil getInstance() { return new DefineTimeUtil(); }
    public void setShowTimeDialog(Activity activity, String tState, View root, DefineTimeResult result) { }
}
