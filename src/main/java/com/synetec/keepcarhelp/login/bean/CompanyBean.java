package com.synetec.keepcarhelp.login.bean;

/**
 * 可用厂商
 */
public class CompanyBean {
    public String imgurl;
    public String companyname;
    /** 认证状态：-1/0 未认证，1 已认证，2 认证中 */
    public int ispass;
}
