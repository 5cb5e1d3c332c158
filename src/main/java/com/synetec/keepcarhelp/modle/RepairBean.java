package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

public class RepairBean implements Serializable{

    public String id;							//维修id	
    public String chainid;						//连锁id	
    public String serverid;						//车场id	
    public String rentid;						//租户id	
    /**
     * Held as text, so compare with "1" to "4" rather than numbers.
     */
    public String services_type;				//服务模式：1单店 2连锁单店 3连锁总部 4车场'
    public String dts;
    public String q;
    public String c;

    public String docno;						//单据号	
    public String name;							//客户名称	
    public String mobie;						//手机	 
    public String tel;							//固定电话	 
    /**
     * Stored as the string "1" or "2".
     */
    public String sex;							//1男2女
    public String platenumber;					//车牌号
    public String oilmeter;						//累计里程
    public String remark;						//备注	
    /**
     * Scaled by 10000, so "500000" means 50.
     */
    public String receiveamt;					//实收金额*10000	
    public String voicefiles;					//语音文件
    /**
     * Several values in one string; split on "," to read them.
     */
    public String dates;						//用,隔开	
    public String reason;						//原因	
    public String bullet;						//委托事项	 
    public String bulletimg;					//车间问题描述IMG	
    public String preview;						//竣工预览IMG	
 	public String bulletid;//前台委托事项(便携)	
	public String uuid;
	public String linkmanid;//人员标识	
	public String customerid;//客户标识	
	public String framecode;//车架号	
	public String entrymile;//进场里程	
	public String entrydate;//进场日期	
	public String factorydate;//预交车日期	
	public String completedate;//完工日期	
	public String linkname;//人员名称	
	public String linktel;//固定电话	
	public String linkmobie;//手机	
	/**
	 * Also scaled by 10000, like receiveamt.
	 */
	public String tlamt;//金额*10000
	public String statename;
	public String state;
	public String createdate;
	public String projectname;//项目名称
}
