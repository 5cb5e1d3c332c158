package com.synetec.keepcarhelp.util;

// SKELETON: to be written
public class MyTimeUtils {
    public static String getTime1() { return ""; }
    public static String getOld1Datas() { return ""; }
    public static String getOld30Dates() { return ""; }
    public static String getNowMonthFirstDay() { return ""; }
    public static String getLastMonthFirstDay() { return ""; }
    public static String getLastMonthEndDay() { return ""; }
}
