/*
 * Application class that keeps a static handle to itself and the session state, a login flag and
 * the user record. onCreate stores the instance and then signs in at once, so a session exists
 * from process start.
 */
package com.synetec.keepcarhelp.base;

import android.app.Application;

import com.synetec.keepcarhelp.modle.UserBean;
import com.synetec.keepcarhelp_technician.R;

/**
 * 应用入口：持有登录状态与当前用户
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public boolean logined;
    public UserBean userBean;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        signIn();
    }

    /**
     * 登录：新的用户（UserBean 的预设值即登录用户），服务器地址取自设置
     */
    public void signIn() {
        // Replaces any previous user record with a fresh one that carries only the configured
        // server address.
        userBean = new UserBean();
        userBean.webServiceUrl = getString(R.string.web_service_url);
        logined = true;
    }
}
