/*
 * Holds one public static mutable string that any code can read or reassign.
 */
package com.kernal.smartvision.ocr;

public class Devcode {
    public static String devcode = "YOUR_DEVCODE";
}
