/*
 * Null-safe string helpers for display: empty checks, null-to-empty conversion, equality, and
 * formatting of numeric text.
 */
package com.synetec.keepcarhelp.util;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtil {

    /** null 转为 "" */
    public static String parseEmpty(String str) {
        return str == null ? "" : str;
    }

    /** null 或只有空白 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isSame(String str1, String str2) {
        // Two nulls count as equal, while null and any non-null string do not.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /** 金额文本，保留两位小数；空或无法识别时为 0.00 */
    public static String parseEmptyPrice(String price) {
        return String.format("%.2f", MyDoubleUtil.parseDouble(price));
    }

    /** 去掉小数末尾的 0 和小数点："2.50" 为 "2.5"，"2.0" 为 "2" */
    public static String subZeroAndDot(String str) {
        if (isEmpty(str)) {
            return "";
        }
        try {
            // toPlainString avoids exponent form: "100" strips to 1E+2 but still prints as "100".
            return new BigDecimal(str.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text comes back unchanged and untrimmed.
            return str;
        }
    }
}
