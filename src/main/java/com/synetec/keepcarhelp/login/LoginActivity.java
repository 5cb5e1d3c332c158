/*
 * Login screen without a back row: the login button signs in with the default user, opens the
 * technician main screen and finishes itself.
 */
package com.synetec.keepcarhelp.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.base.BaseApplication;
import com.synetec.keepcarhelp_technician.MainUpdateTechnicianActivity;
import com.synetec.keepcarhelp_technician.R;

/**
 * 登录：账号验证不在本代码中，登录按钮直接以预设用户登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        setActivityTitle("登录");
        // The back row comes from BaseActivity's title bar; hiding it leaves the login screen with
        // no way back.
        findViewById(R.id.rl_back).setVisibility(View.GONE);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                BaseApplication.getInstance().signIn();
                startActivity(new Intent(this, MainUpdateTechnicianActivity.class));
                // Finished so that back from the main screen leaves the app instead of returning
                // to login.
                finish();
                break;
        }
    }
}
