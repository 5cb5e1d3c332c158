/*
 * Drives a date range panel that lives inside a caller's layout. It can prefill both dates for a
 * preset range and opens a DatePickerDialog for either field. On confirm or dismiss it hides the
 * panel and calls back. One click listener serves all five views and tells them apart by id. Each
 * call rebinds the views in the given root, replacing any earlier listeners.
 */
package com.synetec.keepcarhelp.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.synetec.keepcarhelp.interface_result.DefineTimeResult;
import com.synetec.keepcarhelp_technician.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 指定日期面板：root 里的 rl_outside，开始、结束日期各用日期选择框选
 */
public class DefineTimeUtil {
    /**
     * Created lazily on the first getInstance; it keeps no per-call data.
     */
    private static DefineTimeUtil instance;

    public static DefineTimeUtil getInstance() {
        if (instance == null) {
            instance = new DefineTimeUtil();
        }
        return instance;
    }

    /**
     * 确定：隐藏面板并回调 sucess(开始, 结束)，未选的日期为 ""；取消或点面板外：隐藏面板并回调 failue。
     * tState 1 今天、2 昨天、3 本月、4 上个月：预先填好这段日期。
     */
    public void setShowTimeDialog(final Activity activity, String tState, View root, final DefineTimeResult result) {
        final View rl_outside = root.findViewById(R.id.rl_outside);
        final TextView tv_startTime = (TextView) root.findViewById(R.id.tv_startTime);
        final TextView tv_endTime = (TextView) root.findViewById(R.id.tv_endTime);
        // Any tState other than 1 to 4 leaves whatever text the fields already hold.
        if (StringUtil.isSame(tState, "1")) {
            tv_startTime.setText(MyTimeUtils.getTime1());
            tv_endTime.setText(MyTimeUtils.getTime1());
        } else if (StringUtil.isSame(tState, "2")) {
            tv_startTime.setText(MyTimeUtils.getOld1Datas());
            tv_endTime.setText(MyTimeUtils.getOld1Datas());
        } else if (StringUtil.isSame(tState, "3")) {
            tv_startTime.setText(MyTimeUtils.getNowMonthFirstDay());
            tv_endTime.setText(MyTimeUtils.getTime1());
        } else if (StringUtil.isSame(tState, "4")) {
            tv_startTime.setText(MyTimeUtils.getLastMonthFirstDay());
            tv_endTime.setText(MyTimeUtils.getLastMonthEndDay());
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.tv_startTime:
                case R.id.tv_endTime:
                    showDatePicker(activity, (TextView) v);
                    break;
                case R.id.tv_timeSure:
                    rl_outside.setVisibility(View.GONE);
                    result.sucess(tv_startTime.getText().toString(), tv_endTime.getText().toString());
                    break;
                default://取消、面板外
                    rl_outside.setVisibility(View.GONE);
                    result.failue();
                    break;
                }
            }
        };
        // rl_outside is the panel's outer view, so taps on areas that no child claims land here
        // and act as a cancel.
        rl_outside.setOnClickListener(listener);
        tv_startTime.setOnClickListener(listener);
        tv_endTime.setOnClickListener(listener);
        root.findViewById(R.id.tv_timeSure).setOnClickListener(listener);
        root.findViewById(R.id.tv_timeCancel).setOnClickListener(listener);
    }

    /** 从 tv 上已选的日期（没有则今天）开始选，选好写回 tv */
    private void showDatePicker(Activity activity, final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        // Text that does not split into three parts on "-", such as an empty field, leaves the
        // calendar at today.
        String[] ymd = tv.getText().toString().split("-");
        if (ymd.length == 3) {
            // Calendar months are zero-based, so a stored "03" becomes index 2.
            calendar.set(MyDoubleUtil.parseInt(ymd[0]), MyDoubleUtil.parseInt(ymd[1]) - 1, MyDoubleUtil.parseInt(ymd[2]));
        }
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Writes the date back zero-padded with the month shifted up again: month index 2
                // and day 5 become "-03-05" after the four-digit year.
                tv.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
