/*
 * Holds one part line of a picking list: warehouse, part identity and description, available and
 * requested quantities, price and amount, all as strings, plus a selection flag.
 */
package com.synetec.keepcarhelp.modle;

public class PickingInfoModel {
	public String whid;
	public String whname_;
	
	public String isepc;
	public String repairid;
	public String prodid;
	public String qty;
	/**
	 * False until set; it marks the line as selected.
	 */
	public boolean isSelect;
	public String name_;//配件名称
	public String spec_;//配件规格
	public String fitcarname_;//配套车型
	public String featurecodes_;//配件特征码
	public String drawingno_;//图纸号
	public String prodcode;
	public String defaultimage_;//图片URL
	public String prodarea_;
	public String brandname_;
	public String id;
	public String fqty;//可销售数量
	public String unitname_;//单位名称

	public String price;//单价
	public String amt;//金额
	public String uqty;
}
