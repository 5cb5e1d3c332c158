/*
 * Entry screen for receiving a car by plate code: it shows the plate and two square images, and
 * tapping the maintenance image looks the plate up on the server. When a record comes back,
 * setParamtModle converts its first entry into a ClientRecordParamtModle. That model goes to
 * ClientRecordActivity when the record has no frame code, or to ClinetJoinCarActivity when it has
 * one. When nothing is found or the server reports failure, a camera activity opens with the plate
 * code and the isProfessionaJoinCar flag.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kernal.passportreader.sdk.CameraActivity;
import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.modle.CarBean;
import com.synetec.keepcarhelp.util.LayoutParamentUtils;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp.util.okhttp.ResponseCallback;
import com.synetec.keepcarhelp.util.okhttp.ReturnValue;
import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.ClientRecordParamtModle;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 接车页面
 */
public class JionCarActivity extends BaseActivity implements View.OnClickListener {
    public String myCarCode;
    ImageView img_maintainService, img_quickKeep;
    WorkbenchUrlManage workbenchUrlManage;

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jion_car);
        super.onCreate(savedInstanceState);
        myCarCode = StringUtil.parseEmpty(getIntent().getStringExtra("myCarCode"));
        initView();
    }

    public void initView() {
        setActivityTitle("接车");
        ((TextView) findViewById(R.id.tv_carNums)).setText("车牌   " + myCarCode);
        workbenchUrlManage = new WorkbenchUrlManage();
        img_maintainService = (ImageView) findViewById(R.id.img_maintainService);
        img_quickKeep = (ImageView) findViewById(R.id.img_quickKeep);
        img_maintainService.setOnClickListener(this);
        img_quickKeep.setOnClickListener(this);
        // Each image is a square whose side is (screen width − 80dp) / 2. With 20dp left and right
        // margins on both images, the two images plus four margins fill the width. For a 1080px
        // screen at 3x density, 80dp is 240px, so each side is 420px and 2×420 + 4×60 = 1080.
        img_maintainService.setLayoutParams(new LinearLayout.LayoutParams((LayoutParamentUtils.getWindowParamentWidth(this) - LayoutParamentUtils.dip2px(this, 80)) / 2, (LayoutParamentUtils.getWindowParamentWidth(this) - LayoutParamentUtils.dip2px(this, 80)) / 2));
        img_quickKeep.setLayoutParams(new LinearLayout.LayoutParams((LayoutParamentUtils.getWindowParamentWidth(this) - LayoutParamentUtils.dip2px(this, 80)) / 2, (LayoutParamentUtils.getWindowParamentWidth(this) - LayoutParamentUtils.dip2px(this, 80)) / 2));
        // The margins are set on the params object that was just assigned, so they apply together
        // with the size above.
        LinearLayout.LayoutParams layoutParamsMaintain = (LinearLayout.LayoutParams) img_maintainService.getLayoutParams();
        layoutParamsMaintain.leftMargin = LayoutParamentUtils.dip2px(this, 20);
        layoutParamsMaintain.rightMargin = LayoutParamentUtils.dip2px(this, 20);

        LinearLayout.LayoutParams layoutParamsQuick = (LinearLayout.LayoutParams) img_quickKeep.getLayoutParams();
        layoutParamsQuick.leftMargin = LayoutParamentUtils.dip2px(this, 20);
        layoutParamsQuick.rightMargin = LayoutParamentUtils.dip2px(this, 20);

    }

    @Override
    public void onClick(View v) {
        // Only the maintenance image starts a lookup; any other click falls to default.
        switch (v.getId()) {
            case R.id.img_maintainService:
                getCarInfomation();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the plate code on the server and picks the next screen from the result; every
     * callback closes the loading dialog first.
     */
    private void getCarInfomation() {
        showLoadDialog("搜索中...");
        String url = workbenchUrlManage.getCarInformation(this, myCarCode, 1, 15);
        okHttpManage.execRequest(this, requestManage.postRequest(this, url), new ResponseCallback() {
            @Override
            public void onError(Call call, ReturnValue result) {
                dismissLoadDialog();
            }

            @Override
            public void onSuccess(ReturnValue result) {
                dismissLoadDialog();
                ArrayList<CarBean> data = (ArrayList<CarBean>) result.getPersons("table", CarBean.class);
                Intent intent = null;
                // A null or empty table means no car is on record for this plate.
                if (data != null && data.size()>0) {
                    // Only the first match is used; an empty framecode (the VIN field) leads to
                    // ClientRecordActivity, and any other value leads to ClinetJoinCarActivity.
                    if (StringUtil.isEmpty(data.get(0).framecode)) {
                        intent = new Intent(JionCarActivity.this, ClientRecordActivity.class);
                    } else {
                        intent = new Intent(JionCarActivity.this, ClinetJoinCarActivity.class);
                    }
                    ClientRecordParamtModle clientRecordParamtModle = setParamtModle(data.get(0));


                    intent.putExtra("clientRecordParamtModle", clientRecordParamtModle);
                }else {


                    //没有搜索到车辆
                    showLoadDialog("正在开启行驶证视图,请等待...");
                    // The camera screen receives the plate code and the isProfessionaJoinCar flag
                    // set to true.
                    intent = new Intent(JionCarActivity.this, CameraActivity.class);
                    intent.putExtra("isProfessionaJoinCar", true);
                    intent.putExtra("isJoinCarmyCarCode", myCarCode);
                    dismissLoadDialog();
                }
                if (intent!=null)
                startActivity(intent);

            }

            @Override
            public void onFailure(ReturnValue result) {
                dismissLoadDialog();
                ToastUtil.showToast(JionCarActivity.this, result.Message);
                //没有搜索到车辆
                showLoadDialog("正在开启行驶证视图,请等待...");
                Intent intent = new Intent(JionCarActivity.this, CameraActivity.class);
                intent.putExtra("isProfessionaJoinCar", true);
                intent.putExtra("isJoinCarmyCarCode", myCarCode);
                dismissLoadDialog();
                startActivity(intent);
            }
        });
    }

    /**
     * Copies a server CarBean field by field into the form model used by the following screens,
     * with no network call.
     */
    public ClientRecordParamtModle setParamtModle(CarBean carBean){
        ClientRecordParamtModle clientRecordParamtModle = new ClientRecordParamtModle();
        clientRecordParamtModle.picurl = carBean.bulletimg;
        clientRecordParamtModle.carNums = carBean.platenumber;
        clientRecordParamtModle.carType = carBean.bullet;
        clientRecordParamtModle.carTypeId = carBean.bulletid;
        clientRecordParamtModle.cusId = carBean.customerid;
        // The same customer id fills both cusId and oldCusId, so the two start equal.
        clientRecordParamtModle.oldCusId = carBean.customerid;
        clientRecordParamtModle.cusName = carBean.name;
        // An appcustype of "1" maps to cusType 1; any other value maps to 2.
        if (StringUtil.isSame(carBean.appcustype, "1"))
            clientRecordParamtModle.cusType = 1;
        else
            clientRecordParamtModle.cusType = 2;
        clientRecordParamtModle.linkName = carBean.linkname;
        clientRecordParamtModle.linkId = carBean.linkmanid;
        // A sex of "0" maps to cusSex 1; any other value maps to 2.
        if (StringUtil.isSame(carBean.sex, "0"))
            clientRecordParamtModle.cusSex = 1;
        else
            clientRecordParamtModle.cusSex = 2;
        // The phone number falls back in order: mobie if non-empty, else tel if non-empty, else
        // mobileno as it is, even when empty.
        clientRecordParamtModle.cusPhone = !StringUtil.isEmpty(carBean.mobie) ? carBean.mobie : !StringUtil.isEmpty(carBean.tel) ? carBean.tel : carBean.mobileno;
        clientRecordParamtModle.VIN = carBean.framecode;
        clientRecordParamtModle.carBrand = carBean.brand;
        clientRecordParamtModle.transmitterNums = carBean.enginecode;
        clientRecordParamtModle.carColor = carBean.color;
        clientRecordParamtModle.insuranceCompany = carBean.safecompanyname;
        clientRecordParamtModle.insuranceCompanyId = carBean.safecompanyid;
        clientRecordParamtModle.insuranceExpire = carBean.enddate;
        clientRecordParamtModle.yearlyInspectionExpire = carBean.yearaudit;
        // The contact person's name and id also fill the sender fields.
        clientRecordParamtModle.sendRepairMan = carBean.linkname;
        clientRecordParamtModle.sendRepairManId = carBean.linkmanid;
        clientRecordParamtModle.mileage = carBean.mileage;
        clientRecordParamtModle.remark = carBean.remark;
        // serverid keeps the record's own server id, separate from the customer id.
        clientRecordParamtModle.serverid = carBean.id;
        return clientRecordParamtModle;
    }

}
