package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 维修单列表的一行，字段名与 RepairBean 相同
 */
public class Workbench_CarListModle implements Serializable {
    public String id;//维修id
    public String docno;//单据号
    public String platenumber;//车牌号
    public String serverid;//车场id
    public String state;
    public String statename;
    public String visit;//回访
    public String name;//客户名称
    public String mobie;//手机
    public String entrydate;//进场日期
    public String tlamt;//金额
    public String bullet;//车型
}
