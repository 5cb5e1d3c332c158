package com.synetec.keepcarhelp.common.activity;

import android.app.Activity;
import android.widget.PopupWindow;

import java.util.List;

// SKELETON: to be written
public class SelectPicPopupWindow03 extends PopupWindow {
    public SelectPicPopupWindow03(Activity activity, int type, List<Object> list, ClickInemListener listener) { super(activity); }
    public interface ClickInemListener {
        void result(Object obj);
    }
}
