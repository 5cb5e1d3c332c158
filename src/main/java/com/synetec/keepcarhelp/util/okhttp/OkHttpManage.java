/*
 * Runs OkHttp requests asynchronously on one shared client and hands the outcome to a
 * ResponseCallback on the main thread. The body is read and parsed into a ReturnValue on OkHttp's
 * background thread. Only the callback call is posted through the main-looper Handler.
 */
package com.synetec.keepcarhelp.util.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在后台执行请求，在主线程回调
 */
public class OkHttpManage {
    private static OkHttpManage instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lazy singleton, synchronized so two threads cannot create two instances and two clients.
     */
    public static synchronized OkHttpManage getInstance() {
        if (instance == null) {
            instance = new OkHttpManage();
        }
        return instance;
    }

    public void execRequest(Context context, Request request, final ResponseCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When no response arrives at all, onError is called with a null
                        // ReturnValue.
                        callback.onError(call, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a body that cannot be parsed leaves result null, and it
                // reaches onFailure as null.
                final ReturnValue result = response.isSuccessful() ? ReturnValue.parse(response.body().string()) : null;
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onSuccess is called only when the parsed Success field is true.
                        if (result != null && result.Success) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(result);
                        }
                    }
                });
            }
        });
    }
}
