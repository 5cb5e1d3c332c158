/*
 * Blank screen titled as visit details, with the shared back row.
 */
package com.synetec.keepcarhelp.client_modle.activity;

import android.os.Bundle;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp_technician.R;

/**
 * 回访详情：本代码只打开这个界面
 */
public class VisitDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so BaseActivity finds the back row in this layout.
        setContentView(R.layout.activity_blank);
        super.onCreate(savedInstanceState);
        setActivityTitle("回访详情");
    }
}
