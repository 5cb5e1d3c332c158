/*
 * Personal center screen that shows the app version and handles logout. Three rows only show a
 * placeholder toast, and the version row calls updateApp from the base activity.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.base.BaseApplication;
import com.synetec.keepcarhelp.login.LoginActivity;
import com.synetec.keepcarhelp.util.CommonUtil;
import com.synetec.keepcarhelp.util.FinishSelectActivity;
import com.synetec.keepcarhelp.util.SharepreferenceUtil;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp_technician.MainUpdateTechnicianActivity;
import com.synetec.keepcarhelp_technician.R;
import com.umeng.analytics.MobclickAgent;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_versionName;

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setActivityTitle("个人中心");
        ((TextView) findViewById(R.id.tv_sure)).setText("退出登陆");
        findViewById(R.id.lr_passEdit).setOnClickListener(this);
        findViewById(R.id.lr_myAchievement).setOnClickListener(this);
        findViewById(R.id.lr_versionName).setOnClickListener(this);
        findViewById(R.id.lr_aboutZXB).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        tv_versionName = (TextView) findViewById(R.id.tv_versionName);
        // The version label comes from CommonUtil.getVersionName for this app.
        tv_versionName.setText(CommonUtil.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lr_passEdit:
                ToastUtil.showToast(this, "敬请期待");
                break;
            case R.id.lr_myAchievement:
                ToastUtil.showToast(this, "敬请期待");
                break;
            case R.id.lr_versionName:
                updateApp(1, true);
                break;
            case R.id.lr_aboutZXB:
                ToastUtil.showToast(this, "敬请期待");
                break;
            case R.id.tv_sure:
                // Logout first clears the stored USER_KEY value, then resets the in-memory login
                // flag and user before it opens LoginActivity.
                SharepreferenceUtil sp = new SharepreferenceUtil(this);
                sp.saveData("USER_KEY", "USER_KEY", "");
                BaseApplication.getInstance().logined = false;
                BaseApplication.getInstance().userBean = null;
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Finishes the main screen held in MainUpdateTechnicianActivity.activity, signs
                // off the analytics profile and closes this activity, so the login screen is left
                // in front.
                FinishSelectActivity.getInstance().finishActivity(MainUpdateTechnicianActivity.activity);
                MobclickAgent.onProfileSignOff();
                finish();

                break;
            default:
                break;
        }
    }
}
