package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

public class ClientBean implements Serializable
{
    public String id;	        
    public String name;			//客户姓名			
    public String remark;		//备注	
   
    /**
     * Scaled by 10000 and kept as text, so 12.5 arrives as "125000". Divide before showing.
     */
    public String salamt;		//购买金额*10000
     
    public String balanceamt;	//应付货款余额*10000
    public String mobileno;		//手机号码
    
  
    public String tel;	    	//固定电话
    public String sex;	    	//性别
    public String linkid;		//人员标识	
    public String linkname;		//人员名称
    public String carnum;		//车辆数	
    
    public String birthday;		//生日	
    
    public String source;		//客户来源
    public String appcustype;	//客户类型
    

    public String customertypeid;
    
    public String wbcode;		//五笔码
    public String pycode;		//拼音码

}
