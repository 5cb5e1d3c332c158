package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 套餐明细
 */
public class Worbench_ComboInfoModle implements Serializable {
}
