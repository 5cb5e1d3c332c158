/*
 * Serializable holder of the insurer name and id and the insurance and annual-inspection expiry
 * strings, all null until set.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.modle;

import java.io.Serializable;

/**
 * 保险信息
 */
public class InsuranceInformationParmtModle implements Serializable {
    public String insuranceCompany;
    public String insuranceCompanyId;
    public String insuranceExpire;//保险到期
    public String yearlyInspectionExpire;//年审到期
}
