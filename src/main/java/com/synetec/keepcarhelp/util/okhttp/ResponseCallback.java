package com.synetec.keepcarhelp.util.okhttp;

import okhttp3.Call;

/**
 * 网络请求回调，均在主线程调用
 */
public interface ResponseCallback {
    /** 服务器处理成功 */
    void onSuccess(ReturnValue result);

    /** 服务器返回失败；应答无法解析时 result 为 null */
    void onFailure(ReturnValue result);

    /** 没有应答（网络错误） */
    void onError(Call call, ReturnValue result);
}
