/*
 * Runs the technician home screen: initView titles it, hides rl_back, keeps the plate EditText and
 * routes seven controls to onClick, which starts one screen per control. The dispatch, repair and
 * quality-check controls all open RepairingActivity with type 0, 1 or 2, and the receive-car
 * control sends the typed plate. The static activity field points at the live instance from
 * onCreate until that same instance is destroyed.
 */
package com.synetec.keepcarhelp_technician;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.workbench_modle.activity.ServiveSimpleActivity;
import com.synetec.keepcarhelp.workbench_modle.repair.activity.RepairingActivity;
import com.synetec.keepcarhelp_professiona.workbench_modle.activity.JionCarActivity;
import com.synetec.keepcarhelp_professiona.workbench_modle.activity.MyInfoActivity;
import com.synetec.keepcarhelp_professiona.workbench_modle.activity.PhotoDetectionWithoutCheckActivity;

/**
 * 技师工作台：应用的主界面，打开各个功能界面
 */
public class MainUpdateTechnicianActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onDestroy clears this only if it still holds that instance, so an older instance destroyed
     * after a newer one was created does not wipe the newer reference.
     */
    public static Activity activity;
    EditText et_plate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_update_technician);
        super.onCreate(savedInstanceState);
        activity = this;
        initView();
    }

    public void initView() {
        setActivityTitle("技师工作台");
        findViewById(R.id.rl_back).setVisibility(View.GONE);
        et_plate = (EditText) findViewById(R.id.et_plate);
        findViewById(R.id.tv_serviceList).setOnClickListener(this);
        findViewById(R.id.tv_dispatching).setOnClickListener(this);
        findViewById(R.id.tv_repairing).setOnClickListener(this);
        findViewById(R.id.tv_quality).setOnClickListener(this);
        findViewById(R.id.tv_joinCar).setOnClickListener(this);
        findViewById(R.id.tv_photoDetection).setOnClickListener(this);
        findViewById(R.id.tv_myInfo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id not listed here does nothing.
        switch (v.getId()) {
            case R.id.tv_serviceList://维修单
                startActivity(new Intent(this, ServiveSimpleActivity.class));
                break;
            case R.id.tv_dispatching://派工
                // The type goes under RepairingActivity.TYPE_KEY, the same key RepairingFragment
                // reads from its arguments, where a missing value means 0.
                startRepairing(0);
                break;
            case R.id.tv_repairing://维修
                startRepairing(1);
                break;
            case R.id.tv_quality://质检
                startRepairing(2);
                break;
            case R.id.tv_joinCar://接车
                Intent intent = new Intent(this, JionCarActivity.class);
                // The text is trimmed, so "  粤A12345 " is sent as "粤A12345" and an empty field as
                // "", never null.
                intent.putExtra("myCarCode", et_plate.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_photoDetection://外部检查
                startActivity(new Intent(this, PhotoDetectionWithoutCheckActivity.class));
                break;
            case R.id.tv_myInfo://个人中心
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
        }
    }

    private void startRepairing(int type) {
        Intent intent = new Intent(this, RepairingActivity.class);
        intent.putExtra(RepairingActivity.TYPE_KEY, type);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }
}
