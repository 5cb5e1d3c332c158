/*
 * Holds the signed-in user's identity, token, service addresses and tenant ids, the linked
 * vendor's details, and an experience end time.
 */
package com.synetec.keepcarhelp.modle;

public class UserBean {
    /**
     * Several names appear twice with different case, such as userName and username or userToken
     * and usertoken. These are distinct fields, so setting one leaves the other unchanged.
     */
    public int id;
    public String name;
    public String userName;
    public String datecenterId;

    public String phoneNumber;
    public String pwd;

    public ServiceManageBean serviceManageBean;
    public String userToken;
    public String dateCenterId;
    public String webServiceUrl;
    public String loginUrlStr;

    public String isERP;
    public String erpServiceUrl;
    public String loginToken;
    public String userChainId;
    public String userRentId;
    public String userXpartsId;


    public String username;//车厂名称
    /**
     * rentname, userid, usertoken, rentid, chainid and iferp start with preset strings, so code
     * reading them before assignment gets those values, not null.
     */
    public String rentname = "";//车场名称
    public String userid = "12012";
    public String usertoken = "YOUR_USER_TOKEN";
    public String pass;
    public String rentid = "4353";
    public String chainid = "6569";
    public String chainname;
    public String iferp = "1";
    public String xpartscompanyid;

    public String vendorxpartsid;
    public String vendorname;//设置商家名称
    public String vendorrentid;
    public String vendorchainid;
    public String vendoriserp;

    public String experiencePhone;

    /**
     * 0 until assigned.
     */
    public long experienceEndTime;
}
