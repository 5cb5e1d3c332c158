package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 维修结算对象
 */
public class SettlementHeaderBean implements Serializable {

	public String id;//维修id
	public String serverid;//车场
	public String platenumber;//车牌号
	public String framecode;//车架号	(车头的vin码)
	public String entrymile;//进厂里程
	public String entrydate;//进场日期
	public String customerid;//客户id
	public String brand;//车型
	public String bullet;//委托事项
	public String bulletid;//前台委托事项(便携)	
	public String bulletimg; //委托事项IMG	
	public String docno;
	public String remark;
	public String custmobile;//客户手机号码
	public String code;

	public String dates;
	public String receiveamt;
	public String mobileno;
	public String customername;
	public String state;

	public String accountid;//用于跳转财务收款

	/**
	 * Test for both null and empty. Only a non-empty value marks an audit record.
	 */
	public String flag;//flag不为空，是审核记录的单据。否则是非审核的单据。

	
	public String linkmanid;//联系人Fid
	public String linkmanname;//联系人名称
}
