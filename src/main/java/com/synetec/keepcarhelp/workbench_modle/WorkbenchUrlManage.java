/*
 * Builds URLs for the server's methods. Each public method names a server method and lists its
 * parameters as name, value pairs for buildUrl. buildUrl starts from the current user's
 * webServiceUrl and always appends userid, usertoken, rentid and chainid before the given pairs.
 */
package com.synetec.keepcarhelp.workbench_modle;

import android.content.Context;

import com.synetec.keepcarhelp.base.BaseApplication;
import com.synetec.keepcarhelp.modle.UserBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 工作台接口地址
 */
public class WorkbenchUrlManage {

    /**
     * 服务器方法的地址：参数按 名,值 成对给出并做 URL 编码，另附当前用户的标识
     */
    public static String buildUrl(String method, String... params) {
        // Needs BaseApplication's userBean to be set; a null user throws NullPointerException
        // here.
        UserBean user = BaseApplication.getInstance().userBean;
        StringBuilder url = new StringBuilder(user.webServiceUrl).append('/').append(method)
                .append("?userid=").append(encode(user.userid))
                .append("&usertoken=").append(encode(user.usertoken))
                .append("&rentid=").append(encode(user.rentid))
                .append("&chainid=").append(encode(user.chainid));
        // Values are URL-encoded but names are not. An unpaired last name is skipped because the
        // loop needs i + 1 to stay inside the array.
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(encode(params[i + 1]));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // null becomes an empty value, so a missing parameter is sent as name= rather than as
            // the text null.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** 维修单列表 */
    public String serRepair_GetSerRepairList(Context context, String start, String endt, String state, String keyword, int page, int rows) {
        // page and rows are sent as decimal text: for page 2 and rows 10 the URL ends with
        // &page=2&rows=10.
        return buildUrl("serRepair_GetSerRepairList", "start", start, "endt", endt, "state", state,
                "keyword", keyword, "page", String.valueOf(page), "rows", String.valueOf(rows));
    }

    /** 维修单根据id获取信息：header、detail、gathering */
    public String serRepair_GetSerRepairInfoById(Context context, String code, String repairid) {
        return buildUrl("serRepair_GetSerRepairInfoById", "code", code, "repairid", repairid);
    }

    /** 结算/收银 */
    public String repairSettlementOrCashier(Context context, String id, String amount, String paytype, String flag,
                                            String poschannel, String paychannel, String remark) {
        return buildUrl("repairSettlementOrCashier", "id", id, "amount", amount, "paytype", paytype, "flag", flag,
                "poschannel", poschannel, "paychannel", paychannel, "remark", remark);
    }

    /** 修改维修单状态（重新结算） */
    public String serRepair_RefuseSerRepairReceive(Context context, String repairid, String state, String reason) {
        return buildUrl("serRepair_RefuseSerRepairReceive", "repairid", repairid, "state", state, "reason", reason);
    }

    /** 派工/维修/质检的维修明细：stage 0 派工，1 维修，2 质检 */
    public String serRepair_GetRepairArrageList(Context context, int stage, String keyword) {
        // stage is sent as its number, for example &stage=1.
        return buildUrl("serRepair_GetRepairArrageList", "stage", String.valueOf(stage), "keyword", keyword);
    }

    /** 按车牌查车辆信息 */
    public String getCarInformation(Context context, String platenumber, int page, int rows) {
        return buildUrl("getCarInformation", "platenumber", platenumber, "page", String.valueOf(page),
                "rows", String.valueOf(rows));
    }

    /** 该类型应用的最新版本 */
    public String getAppVersion(Context context, int appType) {
        return buildUrl("getAppVersion", "apptype", String.valueOf(appType));
    }
}
