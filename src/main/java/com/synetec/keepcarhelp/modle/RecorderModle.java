/*
 * Serializable recording record with two integer time fields.
 */
package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 录音：时长（秒）
 */
public class RecorderModle implements Serializable {
    public int minSec;
    public int time;
}
