/*
 * Gives dates relative to the device's current time as yyyy-MM-dd strings. Each method shifts a
 * fresh Calendar and passes it to one shared formatter.
 */
package com.synetec.keepcarhelp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具：都返回 yyyy-MM-dd
 */
public class MyTimeUtils {

    private static String format(Calendar calendar) {
        // Creates a new formatter on each call, with a fixed locale so the output does not follow
        // the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** 今天 */
    public static String getTime1() {
        return format(Calendar.getInstance());
    }

    /** 昨天 */
    public static String getOld1Datas() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    /** 30天前 */
    public static String getOld30Dates() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        return format(calendar);
    }

    /** 本月第一天 */
    public static String getNowMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    /** 上个月第一天 */
    public static String getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before going back a month, so the result is always the first day of
        // that month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(calendar);
    }

    /** 上个月最后一天 */
    public static String getLastMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        // The first of this month minus one day gives the last day of last month, whether that
        // month has 28, 30 or 31 days.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }
}
