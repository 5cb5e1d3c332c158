/*
 * Builds the client module's request addresses through WorkbenchUrlManage.buildUrl; getSafeCompany
 * passes the method name and a single type parameter.
 */
package com.synetec.keepcarhelp.client_modle;

import android.content.Context;

import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;

/**
 * 客户模块接口地址
 */
public class ClientUrlManage {
    private Context context;

    public ClientUrlManage(Context context) {
        this.context = context;
    }

    /** 保险公司列表 */
    public String getSafeCompany(String type) {
        return WorkbenchUrlManage.buildUrl("getSafeCompany", "type", type);
    }
}
