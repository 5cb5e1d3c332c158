/*
 * Wraps a DatePicker in a full-width, focusable popup with a title and a confirm button. The
 * constructor sets the earliest selectable day and the starting date. Confirm formats the picked
 * date, passes it to the listener and closes the popup. backgroundAlpha is separate: the caller
 * dims the window when showing the popup and restores it afterwards.
 */
package com.synetec.keepcarhelp.util.wheelview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synetec.keepcarhelp_technician.R;

import java.util.Calendar;

/**
 * 底部日期选择：从 minYear 年 1 月 1 日起可选，确定时以 yyyy-MM-dd 回调并关闭
 */
public class DataPickerPopWindow extends PopupWindow implements View.OnClickListener {
    private DatePicker dp_date;
    private PopDataPickerWindow listener;

    /** month 从 0 起，与 Calendar 相同 */
    public DataPickerPopWindow(Context context, int year, int month, int day, int minYear, String title) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_date_picker, null);
        ((TextView) view.findViewById(R.id.tv_popTitle)).setText(title);
        view.findViewById(R.id.tv_popSure).setOnClickListener(this);
        dp_date = (DatePicker) view.findViewById(R.id.dp_date);
        Calendar min = Calendar.getInstance();
        // Midnight on January 1 of minYear, in local time.
        min.set(minYear, Calendar.JANUARY, 1, 0, 0, 0);
        dp_date.setMinDate(min.getTimeInMillis());
        dp_date.updateDate(year, month, day);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Uses a non-null background, here transparent, so the layout's own styling shows through.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Must be called before the confirm button is pressed, because onClick calls the listener
     * without a null check.
     */
    public void setOnBirthdayListener(PopDataPickerWindow listener) {
        this.listener = listener;
    }

    /** 改变界面背后的透明度，弹出时变暗，关闭时恢复 1 */
    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_popSure:
                // getMonth is zero-based, so a picked March (2) is written as 03, and %04d pads
                // the year to four digits.
                listener.SaveData(String.format("%04d-%02d-%02d", dp_date.getYear(), dp_date.getMonth() + 1, dp_date.getDayOfMonth()));
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface PopDataPickerWindow {
        void SaveData(String date);
    }
}
