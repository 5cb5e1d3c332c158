/*
 * Parses trimmed text as a double or an int, returning 0 instead of throwing.
 */
package com.synetec.keepcarhelp.util;

/**
 * 数字解析：空或无法识别的文本为 0
 */
public class MyDoubleUtil {

    public static double parseDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
