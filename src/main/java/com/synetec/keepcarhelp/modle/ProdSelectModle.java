/*
 * Serializable holder for one selectable part line. It carries part identity, warehouse and
 * location, quantities and prices, plus return and package detail ids. Every numeric value is kept
 * as a string.
 */
package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

public class ProdSelectModle implements Serializable{

    public String id;							//更换标志id
    public String code;							//主要查询编码	
    public String pid;							//配件编码id	
    /**
     * qty, price, fqty, fprice and num start as empty strings rather than null, so they can be
     * read as text before being assigned.
     */
    public String qty="";						//数量
    public String prodid;							//配件编码id	
    public String price = "";						//单价                     
    public String fqty="";                      //可销售数量
    public String fprice="";					//参考单价
    /**
     * isSelect and isCheck are two separate flags, and both start false.
     */
    public boolean isSelect;						//是否选中
    public boolean isCheck;
    public String name;
    public String unitname;
    public String drawingno;
    public String spec;

    public String featurecodes;
    public String prodname;						//配件名称	
    public String prodcode;						//配件编码
    public String repairid;

    public String whid;						//仓库Id
    public String whname;						//仓库名称
    public String addressname;							//货位
    public String  returns;						// 退货记录明细id
    public String cansale;
    public String enginename;
    public String brandname;
    public String fitcarname;


    public String refid;       //维修明细id
    public String stkid;            //库存明细id
    public String num="";           //退货数量
    public String storeName;//仓库名称,
    public String rt;//返回数量,
    public String rqty;//维修数量,
    public String mqty;//套餐数量,
    public String mid;//套餐对应的明细ID,


    /**
     * salePrice and saleprice are separate fields because Java names are case-sensitive, so
     * setting one leaves the other unchanged.
     */
    public String salePrice;
    public String saleprice;//销售单价
    public String isimage;
    public String defaultimage;
}
