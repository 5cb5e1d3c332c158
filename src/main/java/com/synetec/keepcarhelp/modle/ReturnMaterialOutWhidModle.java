/*
 * Serializable record for one document row: document number, handler, project, contact, customer,
 * vehicle, warehouse and dates, with a selection flag.
 */
package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

public class ReturnMaterialOutWhidModle implements Serializable {

	public String id;
	public String whid;//仓库id

    public String dts;
    public String q;
    public String p;
    public String c;
    public String d;
    public String rc;

    public String docno;  //单据号
    public String creatorname;  //经办人
    public String createdate;
    public String bullet;
    public String arrageid;//用于查询配案的信息
    public String projectname;//项目名
    public String linkmanid;
    public String linkmanname;
    public String customername;
    public String customerid;
    public String entrydate;

    public String serverid;//车场id
    public String platenumber;
    public String rq;
    public String balancetypeid;
    public String whidName;


    /**
     * Starts false; it is a selection state kept alongside the document data.
     */
    public boolean isSelcctCar;

}
