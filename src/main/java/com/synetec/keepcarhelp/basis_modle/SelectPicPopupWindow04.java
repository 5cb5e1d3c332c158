package com.synetec.keepcarhelp.basis_modle;

import android.app.Activity;
import android.widget.PopupWindow;

import com.synetec.keepcarhelp.interface_result.PopupSelectPositionResult;

// SKELETON: to be written
public class SelectPicPopupWindow04 extends PopupWindow {
    public SelectPicPopupWindow04(Activity activity, int type, PopupSelectPositionResult result) { super(activity); }
}
