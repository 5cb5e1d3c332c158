package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 收银结果
 */
public class CashierResultBean implements Serializable {
    public String docno;//收款单号
    public String amt;//金额
    public String empname;//收银员
    public String dates;//时间
    public String pos_channel;//1 POS，2 APP
    public String pay_channel;//CASH、ALI、WX、BANK_CARD
}
