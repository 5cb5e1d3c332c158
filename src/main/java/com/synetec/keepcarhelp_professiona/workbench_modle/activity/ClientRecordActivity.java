/*
 * Shows the blank layout, set before BaseActivity's onCreate runs, under the title "客户建档", with no
 * other behaviour.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.os.Bundle;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp_technician.R;

/**
 * 客户建档：本代码只打开这个界面
 */
public class ClientRecordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blank);
        super.onCreate(savedInstanceState);
        setActivityTitle("客户建档");
    }
}
