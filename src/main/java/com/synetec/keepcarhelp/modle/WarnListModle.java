package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 提醒事项
 */
public class WarnListModle implements Serializable {
}
