package com.synetec.keepcarhelp.util.wheelview;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

// SKELETON: to be written
public class DataPickerPopWindow extends PopupWindow {
    public DataPickerPopWindow(Context context, int year, int month, int day, int minYear, String title) { super(context); }
    public void setOnBirthdayListener(PopDataPickerWindow listener) { }
    public void backgroundAlpha(Activity activity, float alpha) { }
    public interface PopDataPickerWindow {
        void SaveData(String date);
    }
}
