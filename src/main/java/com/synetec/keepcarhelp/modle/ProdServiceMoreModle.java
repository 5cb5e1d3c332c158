package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 套餐服务的更多明细
 */
public class ProdServiceMoreModle implements Serializable {
}
