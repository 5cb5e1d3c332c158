package com.synetec.keepcarhelp.util;

import android.app.Activity;
import android.widget.PopupWindow;

import com.synetec.keepcarhelp.interface_result.PopupSelectPositionResult;

import java.util.List;

// SKELETON: to be written
public class PopupWindowUtil extends PopupWindow {
    public PopupWindowUtil(Activity activity, int type, List<Object> list, PopupSelectPositionResult result) { super(activity); }
}
