/*
 * Vehicle and owner record with public string fields. It is Serializable, so a whole record can
 * travel in an Intent extra or a Bundle. Every value, including dates and mileage, is stored as
 * text.
 */
package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class CarBean implements Serializable {
    public String id;
    public String bulletimg;//车型图片
    public String platenumber;//车牌号
    public String bullet;//车型
    public String bulletid;//车型id
    public String customerid;
    public String name;//客户名称
    public String appcustype;//客户类型 1个人
    public String linkname;//联系人
    public String linkmanid;
    public String sex;//0男
    public String mobie;
    public String tel;
    public String mobileno;
    public String framecode;//车架号(VIN)
    public String brand;
    public String enginecode;//发动机号
    public String color;
    public String safecompanyname;//保险公司
    public String safecompanyid;
    public String enddate;//保险到期
    public String yearaudit;//年审到期
    public String mileage;
    public String remark;
}
