/*
 * Lets the user edit a vehicle's insurance company, insurance expiry date and yearly inspection
 * expiry date, starting from the ClientRecordParamtModle passed in the launching intent. Those
 * values are copied into a separate InsuranceInformationParmtModle, and the pickers update that
 * copy as the user chooses. The confirm button returns the copy as the activity result under the
 * key insuranceInformationParmtModle. Each tap on the company row fetches the company list from
 * the server and shows it in a popup. Both dates share one date picker, and the tag field decides
 * which date its callback fills.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.client_modle.ClientUrlManage;
import com.synetec.keepcarhelp.common.activity.SelectPicPopupWindow03;
import com.synetec.keepcarhelp.modle.SafeCompanyBean;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp.util.okhttp.ResponseCallback;
import com.synetec.keepcarhelp.util.okhttp.ReturnValue;
import com.synetec.keepcarhelp.util.wheelview.DataPickerPopWindow;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.ClientRecordParamtModle;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.InsuranceInformationParmtModle;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 保险信息
 *
 */
public class InsuranceInformationActivity extends BaseActivity implements View.OnClickListener, DataPickerPopWindow.PopDataPickerWindow {
    TextView tv_InsuranceCompany,tv_InsuranceExpire,tv_yearlyInspectionExpire;
    ClientRecordParamtModle clientRecordParamtModle;
    InsuranceInformationParmtModle insuranceInformationParmtModle = new InsuranceInformationParmtModle();
    /**
     * Set by setTime before the picker opens, so SaveData knows which field the picked date
     * belongs to; SaveData treats any value other than 1 as the yearly inspection.
     */
    int tag;//1保险,2年审
    /**
     * List handed to the company popup; every successful fetch clears and refills it, so popup
     * positions match the indices of that fetch's sourceData.
     */
    List<Object> listTemp = new ArrayList<>();
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_insurance_information);
        super.onCreate(savedInstanceState);
        // The caller must supply this extra, because setdatas reads its fields directly.
        clientRecordParamtModle = (ClientRecordParamtModle) getIntent().getSerializableExtra("clientRecordParamtModle");
        initView();
    }

    public void initView() {
        setActivityTitle("保险信息");
        ((TextView) findViewById(R.id.tv_sure)).setText("确认");
        urlManage = new ClientUrlManage(this);
        tv_InsuranceCompany = (TextView) findViewById(R.id.tv_InsuranceCompany);
        tv_InsuranceExpire = (TextView) findViewById(R.id.tv_InsuranceExpire);
        tv_yearlyInspectionExpire = (TextView) findViewById(R.id.tv_yearlyInspectionExpire);
        findViewById(R.id.lr_InsuranceCompany).setOnClickListener(this);
        findViewById(R.id.lr_InsuranceExpire).setOnClickListener(this);
        findViewById(R.id.lr_yearlyInspectionExpire).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        setdatas();
    }
    /**
     * Seeds the edited model and the three labels from the incoming record, so confirming without
     * changes returns the original values.
     */
    public void setdatas(){
        insuranceInformationParmtModle.insuranceCompany = clientRecordParamtModle.insuranceCompany;
        insuranceInformationParmtModle.insuranceCompanyId = clientRecordParamtModle.insuranceCompanyId;
        insuranceInformationParmtModle.insuranceExpire = clientRecordParamtModle.insuranceExpire;
        insuranceInformationParmtModle.yearlyInspectionExpire = clientRecordParamtModle.yearlyInspectionExpire;
        tv_InsuranceCompany.setText(insuranceInformationParmtModle.insuranceCompany);
        tv_InsuranceExpire.setText(insuranceInformationParmtModle.insuranceExpire);
        tv_yearlyInspectionExpire.setText(insuranceInformationParmtModle.yearlyInspectionExpire);
    }
    /**
     * Created on the first date tap and reused for both dates afterwards.
     */
    DataPickerPopWindow dataPickerPopWindow;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lr_InsuranceCompany:
                getSafeCompany();
                break;
            case R.id.lr_InsuranceExpire:
                setTime(1,v);
                break;
            case R.id.lr_yearlyInspectionExpire:
                setTime(2,v);
                break;
            case R.id.tv_sure:
                // Returns the edited copy; this activity leaves the incoming record unchanged, so
                // the caller must apply these fields itself.
                Intent data = new Intent();
                data.putExtra("insuranceInformationParmtModle",insuranceInformationParmtModle);
                setResult(RESULT_OK, data);
                finish();
            default:
                break;
        }
    }

    public void setTime(int tag,View view){
        this.tag = tag;
        // Today's date is read on every call but only used when the picker is first created; later
        // calls reopen the existing picker as it was. Calendar.MONTH is zero-based, so in March
        // the month passed is 2.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);

        if (dataPickerPopWindow == null) {
            dataPickerPopWindow = new DataPickerPopWindow(this, year, month, day_of_month, 1900, "选择日期");
            dataPickerPopWindow.setOnBirthdayListener(this);
        }

        // Dims the activity while the picker is open, and the dismiss listener set next restores
        // full opacity; the listener is replaced on each call, so only one is active.
        dataPickerPopWindow.backgroundAlpha(this, 0.4f);
        dataPickerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dataPickerPopWindow.backgroundAlpha(InsuranceInformationActivity.this, 1f);
            }
        });
        dataPickerPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void SaveData(String birthday) {
        if (tag == 1) {
            tv_InsuranceExpire.setText(birthday);
            insuranceInformationParmtModle.insuranceExpire = birthday;
        } else {
            tv_yearlyInspectionExpire.setText(birthday);
            insuranceInformationParmtModle.yearlyInspectionExpire = birthday;
        }
    }
    private ClientUrlManage urlManage;
    /**
     * Requests the insurance company list, then opens a popup over it; the chosen position selects
     * both name and id from the same response.
     */
    private void getSafeCompany(){
        showLoadDialog("请稍后");
        okHttpManage.execRequest(this, requestManage.postRequest(this, urlManage.getSafeCompany("2")),new ResponseCallback() {
            @Override
            public void onError(Call call, ReturnValue result) {
                dismissLoadDialog();
            }

            @Override
            public void onSuccess(ReturnValue result) {
                dismissLoadDialog();
                // Rows are read from the response's table entry as SafeCompanyBean objects.
                final ArrayList<SafeCompanyBean> sourceData = (ArrayList<SafeCompanyBean>) result.getPersons("table", SafeCompanyBean.class);
                listTemp.clear();
                if (sourceData != null && sourceData.size() != 0)
                    listTemp.addAll(sourceData);


                // The popup reports the tapped position as an Object, which is cast to int to
                // index sourceData; this relies on listTemp holding the same elements in the same
                // order.
                SelectPicPopupWindow03 companyWindow = new SelectPicPopupWindow03(InsuranceInformationActivity.this, 65, listTemp, new SelectPicPopupWindow03.ClickInemListener() {
                    @Override
                    public void result(Object obj) {
                        tv_InsuranceCompany.setText(sourceData.get((int) obj).name);
                        insuranceInformationParmtModle.insuranceCompany = sourceData.get((int) obj).name;
                        insuranceInformationParmtModle.insuranceCompanyId = sourceData.get((int) obj).id;

                    }
                });
                //显示窗口
                companyWindow.showAtLocation(tv_InsuranceCompany, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置窗口显示的位置

            }

            @Override
            public void onFailure(ReturnValue result) {
                dismissLoadDialog();
                ToastUtil.showToast(InsuranceInformationActivity.this, result.Message);
            }
        });
    }

}
