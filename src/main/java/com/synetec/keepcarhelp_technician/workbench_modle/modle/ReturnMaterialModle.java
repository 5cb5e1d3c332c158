/*
 * Holds one returnable material line as public fields, with no methods or logic of its own. Nearly
 * every value, quantities and prices included, is kept as a String, so callers must parse numbers
 * themselves and handle a null where a field was never set.
 */
package com.synetec.keepcarhelp_technician.workbench_modle.modle;

/**
 * 描述： 退料详情Modle
 */

public class ReturnMaterialModle {


    /**
     * 数量
     */
    public String qty;
    public String empid;
    public String empname;
    public String enginename;
    public String state;
    public String mid;

    public String unitname;
    public String storename;
    public String fitcar;
    public String spec;
    public String defaultqty;

    public String featurecodes;

    public String balancename;
    public String balancetypeid;
    public String whid;

    public String prodarea;
    public String refdocno;
    public String bonus_price;
    public String formerqty;
    /**
     * 品牌
     */
    public String brandname;
    public String returnqty;

    public String refid;
    /**
     * 备注
     */
    public String remarks;
    public String drowingno;
    public String price;
    /**
     * 总可退数量
     */
    public String returnuseqty;
    /**
     * 物料编号
     */
    public String prodcode;
    public String bonus_username;
    public String tqty;
    public String isexigence;
    public String bonus_userid;
    public String vendorid;
    public String uqty;
    public String id;
    public String defaultimage;

    public String rqty;
    public String stkid;

    public String prodname;

    public String amt;
    public String prodid;
    /**
     * 物料单价
     */
    public String fprice;
    public String fqty;
    public String singleweight;
    public String rentid;
    public String repairid;
    /**
     * Unlike the other String fields, this one starts as "0" rather than null. It is a separate
     * field from returnqty, which differs only in letter case.
     */
    public String returnQty = "0";
    public String totalweight;

    public String chainid;
    /**
     * The only boolean field, so it starts false on each new instance.
     */
    public boolean isSelect;
    public String strfitcar;
    public String typename;
    public String strprodarea;
}
