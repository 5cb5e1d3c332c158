/*
 * Holds public customer and vehicle fields and is Serializable, so the whole set can go into an
 * Intent or Bundle as one extra; the strings start as null.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.modle;

import java.io.Serializable;

/**
 * 客户建档/接车的参数
 */
public class ClientRecordParamtModle implements Serializable {
    public String picurl;
    public String carNums;//车牌号
    public String carType;//车型
    public String carTypeId;
    public String cusId;
    public String oldCusId;
    public String cusName;
    /**
     * Like cusSex, this starts at 0, which is neither of the coded values.
     */
    public int cusType;//1个人 2单位
    public String linkName;
    public String linkId;
    public int cusSex;//1男 2女
    public String cusPhone;
    public String VIN;
    public String carBrand;
    public String transmitterNums;//发动机号
    public String carColor;
    public String insuranceCompany;
    public String insuranceCompanyId;
    public String insuranceExpire;
    public String yearlyInspectionExpire;
    public String sendRepairMan;//送修人
    public String sendRepairManId;
    public String mileage;
    public String remark;
    public String serverid;
}
