/*
 * Blank screen titled as repair details, with the shared back row.
 */
package com.synetec.keepcarhelp.client_modle.activity;

import android.os.Bundle;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp_technician.R;

/**
 * 维修详情：本代码只打开这个界面
 */
public class RepairDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so BaseActivity finds the back row in this layout.
        setContentView(R.layout.activity_blank);
        super.onCreate(savedInstanceState);
        setActivityTitle("维修详情");
    }
}
