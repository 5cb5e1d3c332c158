/*
 * Serializable holder for a scanned plate number, so it can be passed between screens.
 */
package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 扫描车牌的结果
 */
public class ClientParamtModel implements Serializable {
    public String myCarCode;//车牌号
}
