/*
 * A screen titled 接车开单 that shows a blank layout and keeps its newest instance in a static field,
 * where other code can reach it.
 */
package com.synetec.keepcarhelp.workbench_modle.activity;

import android.app.Activity;
import android.os.Bundle;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp_technician.R;

/**
 * 接车开单：本代码只打开这个界面
 */
public class JieCarOrOfferNewActivity extends BaseActivity {
    /**
     * Replaced on each onCreate and never cleared here.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blank);
        super.onCreate(savedInstanceState);
        activity = this;
        setActivityTitle("接车开单");
    }
}
