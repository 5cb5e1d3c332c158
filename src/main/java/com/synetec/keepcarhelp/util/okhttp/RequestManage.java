/*
 * Builds POST requests with an empty form body, so every parameter travels in the URL, as
 * WorkbenchUrlManage.buildUrl produces it.
 */
package com.synetec.keepcarhelp.util.okhttp;

import android.content.Context;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 构造请求
 */
public class RequestManage {
    private static RequestManage instance;

    /**
     * Lazy singleton guarded by synchronized.
     */
    public static synchronized RequestManage getInstance() {
        if (instance == null) {
            instance = new RequestManage();
        }
        return instance;
    }

    public Request postRequest(Context context, String url) {
        return new Request.Builder().url(url).post(new FormBody.Builder().build()).build();
    }
}
