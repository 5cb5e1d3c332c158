/*
 * Shows the settlement detail of one repair record, whose id comes from the "repairid" intent
 * extra. initView binds the views and two list adapters, then starts a POST request. On success,
 * the returned "detail" rows are split into project rows (type_ "1") and material rows (type_ "30"
 * or "31"). The first "header" row then fills the header fields and the two fee totals. The lists
 * must be filled before setHeadDatas runs, because the totals are summed from them. The fee
 * sections open and close on tap, and the two phone icons dial the numbers taken from the header.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.modle.SettlementHeaderBean;
import com.synetec.keepcarhelp.util.ImageLoaderUtil;
import com.synetec.keepcarhelp.util.MyDoubleUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp.util.okhttp.ResponseCallback;
import com.synetec.keepcarhelp.util.okhttp.ReturnValue;
import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;
import com.synetec.keepcarhelp_professiona.workbench_modle.adapter.SettleInfoAdapter;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 结算单详情
 *
 */

public class SettleInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView; it builds the request that serRepair_GetSerRepairInfoById sends.
     */
    WorkbenchUrlManage workbenchUrlManage;
    String repairid = "";

    ImageView img_head;     // 头像
    TextView tv_carNums;    // 车牌号
    TextView tv_carInfo;    // 车辆信息
    TextView tv_cusName;    // 客户名称
    TextView tv_sendPeople;  // 送检人
    TextView tv_mileage;    // 行驶里程
    TextView tv_time;       // 入场时间
    TextView tv_faultRemark; // 故障备注
    TextView tv_projectMoney; // 项目工时费
    TextView tv_materialMoney; // 配件费
    ImageView img_projectMoney;
    ImageView img_materialMoney;

    ListView lv_projectMoney;
    ListView lv_materialMoney;

    //项目费
    List<Object> mListProject = new ArrayList<>();
    //配件费
    List<Object> mListMaterial = new ArrayList<>();

    /**
     * Each adapter is bound to one of the lists above, with mode 1 for projects and 2 for
     * materials. The callbacks clear and refill those same list objects and then notify the
     * adapters, so the lists must never be reassigned.
     */
    SettleInfoAdapter settleInfoMaterialAdapter,settleInfoProjectAdapter;

    /**
     * Set only in setHeadDatas from a non-null header. Until a header arrives it is null, so
     * tapping the dial icons shows the "number not found" toast.
     */
    String sendPeoplePhone; //送检人电话
    String cusPhone;
    /**
     * Running fee sums, reset to 0 at the start of every setHeadDatas call.
     */
    double projectMoneyTemp,materialMoneyTemp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settle_info);
        super.onCreate(savedInstanceState);
        // Overwrites the "" default. getStringExtra returns null when the extra is absent, and
        // that null is passed straight to the URL builder.
        repairid = getIntent().getStringExtra("repairid");
        initView();
    }

    public void initView(){
        setActivityTitle("详情");
        workbenchUrlManage = new WorkbenchUrlManage();

        img_head = (ImageView) findViewById(R.id.img_head);
        tv_carNums = (TextView) findViewById(R.id.tv_carNums);
        tv_carInfo = (TextView) findViewById(R.id.tv_carInfo);
        tv_cusName = (TextView) findViewById(R.id.tv_cusName);
        tv_sendPeople = (TextView) findViewById(R.id.tv_sendPeople);
        tv_mileage = (TextView) findViewById(R.id.tv_mileage);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_faultRemark = (TextView) findViewById(R.id.tv_faultRemark);

        tv_projectMoney = (TextView) findViewById(R.id.tv_projectMoney);
        tv_materialMoney = (TextView) findViewById(R.id.tv_materialMoney);
        img_projectMoney = (ImageView) findViewById(R.id.img_projectMoney);
        img_materialMoney = (ImageView) findViewById(R.id.img_materialMoney);

        lv_projectMoney = (ListView) findViewById(R.id.lv_projectMoney);
        lv_materialMoney = (ListView) findViewById(R.id.lv_materialMoney);


        settleInfoProjectAdapter = new SettleInfoAdapter(this,mListProject,1);
        lv_projectMoney.setAdapter(settleInfoProjectAdapter);

        settleInfoMaterialAdapter = new SettleInfoAdapter(this,mListMaterial,2);
        lv_materialMoney.setAdapter(settleInfoMaterialAdapter);

        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.img_cusPhone).setOnClickListener(this);
        findViewById(R.id.img_sendPeople).setOnClickListener(this);
        findViewById(R.id.tv_testingRemark).setOnClickListener(this);
        findViewById(R.id.lr_projectMoney).setOnClickListener(this);
        findViewById(R.id.lr_materialMoney).setOnClickListener(this);

        // The share icon is hidden, and both fee lists start collapsed until their header row is
        // tapped.
        findViewById(R.id.img_share).setVisibility(View.GONE);
        lv_projectMoney.setVisibility(View.GONE);
        lv_materialMoney.setVisibility(View.GONE);
        // Runs last, after both adapters are attached, so the callbacks can notify them.
        serRepair_GetSerRepairInfoById(); //结算单详细信息
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_cusPhone:  //客户电话
                if (!StringUtil.isEmpty(cusPhone)){
                    // ACTION_CALL dials directly rather than opening the dialer, which needs the
                    // CALL_PHONE permission at runtime.
                    Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cusPhone));
                    startActivity(intentPhone);
                }else{
                    ToastUtil.showToast(this,"未查找到号码!");
                }
                break;
            case R.id.img_sendPeople: //送检人
                if (!StringUtil.isEmpty(sendPeoplePhone)){
                    Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sendPeoplePhone));
                    startActivity(intentPhone);
                }else{
                    ToastUtil.showToast(this,"未查找到号码!");
                }
                break;
            case R.id.tv_testingRemark: // 检测备注
                ToastUtil.showToast(this,"敬请期待!");
                break;
            case R.id.lr_projectMoney: //收缩
                // Toggles visibility, so the arrow shows shangladan_hui while collapsed and
                // xialadan_hui while expanded; the materials section below works the same way.
                if(lv_projectMoney.getVisibility() == View.VISIBLE) { //收缩
                    lv_projectMoney.setVisibility(View.GONE);
                    img_projectMoney.setImageResource(R.mipmap.shangladan_hui);
                } else { //展开
                    lv_projectMoney.setVisibility(View.VISIBLE);
                    img_projectMoney.setImageResource(R.mipmap.xialadan_hui);
                }
                break;
            case R.id.lr_materialMoney: //收缩
                if(lv_materialMoney.getVisibility() == View.VISIBLE) { //收缩
                    lv_materialMoney.setVisibility(View.GONE);
                    img_materialMoney.setImageResource(R.mipmap.shangladan_hui);
                } else { //展开
                    lv_materialMoney.setVisibility(View.VISIBLE);
                    img_materialMoney.setImageResource(R.mipmap.xialadan_hui);
                }
                break;
        }
    }

    //结算单详细信息
    public void serRepair_GetSerRepairInfoById() {
        // The dialog is dismissed in each of the three callbacks, so every outcome closes it.
        showLoadDialog("正在加载,请稍后...");
        this.okHttpManage.execRequest(this, this.requestManage.postRequest(this,
                this.workbenchUrlManage.serRepair_GetSerRepairInfoById(this, "",repairid)),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ReturnValue result) {
                        dismissLoadDialog();
                        // Clearing first keeps a repeated load from duplicating rows.
                        mListProject.clear();
                        mListMaterial.clear();

                        ArrayList<SettlementHeaderBean> header = (ArrayList) result.getPersons("header", SettlementHeaderBean.class);
                        ArrayList<RepairInfoDetailsBean> detail = (ArrayList) result.getPersons("detail", RepairInfoDetailsBean.class);
                        // Rows whose type_ is neither "1", "30" nor "31" are dropped. For example,
                        // types "1", "30", "5", "31" give one project row and two material rows.
                        if (detail != null && detail.size() != 0){
                            for(int i=0;i<detail.size();i++){
                                if(StringUtil.isSame(detail.get(i).type_,"1")){  // 项目
                                    mListProject.add(detail.get(i));
                                }else if(StringUtil.isSame(detail.get(i).type_,"30") || StringUtil.isSame(detail.get(i).type_,"31")) { // 辅料，配件
                                    mListMaterial.add(detail.get(i));
                                }
                            }
                        }
                        // Only the first header is used. If none arrives, the header views keep
                        // their old text and the totals are not recomputed.
                        if (header != null && header.size()!=0){
                            setHeadDatas(header.get(0));
                        }
                        settleInfoProjectAdapter.notifyDataSetChanged();
                        settleInfoMaterialAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(ReturnValue result) {
                        dismissLoadDialog();
                        mListProject.clear();
                        mListMaterial.clear();
                        if (result != null)
                            ToastUtil.showToast(SettleInfoActivity.this, result.Message);
                        // With null, setHeadDatas only zeroes the two totals and returns; no text
                        // view is changed.
                        setHeadDatas(null);
                        settleInfoProjectAdapter.notifyDataSetChanged();
                        settleInfoMaterialAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, ReturnValue result) {
                        // Only the dialog is closed; the lists and views keep what they showed
                        // before.
                        dismissLoadDialog();
                    }
                });
    }
    /**
     * Copies the header into the views and phone fields, then sums the amt of every row in both
     * lists into the two fee labels. Callers must fill mListProject and mListMaterial first.
     */
    public void setHeadDatas(SettlementHeaderBean settlementHeaderBean){
        projectMoneyTemp = 0;
        materialMoneyTemp = 0;
        if (settlementHeaderBean == null) {
            return;
        }
        sendPeoplePhone = settlementHeaderBean.mobileno;
        cusPhone = settlementHeaderBean.custmobile;
        ImageLoaderUtil.loadListImage(settlementHeaderBean.bulletimg,img_head);
        tv_carNums.setText(settlementHeaderBean.platenumber);
        tv_carInfo.setText(settlementHeaderBean.bullet);
        tv_cusName.setText(settlementHeaderBean.customername+" "+settlementHeaderBean.custmobile);
        tv_sendPeople.setText(settlementHeaderBean.linkmanname +" " + settlementHeaderBean.mobileno);
        tv_mileage.setText(settlementHeaderBean.entrymile);
        tv_time.setText(settlementHeaderBean.entrydate);
        tv_faultRemark.setText(settlementHeaderBean.remark);

        for(int i=0;i<mListProject.size();i++){
            // The cast holds because onSuccess adds only RepairInfoDetailsBean items to these
            // lists.
            RepairInfoDetailsBean repairInfoDetailsBean = (RepairInfoDetailsBean) mListProject.get(i);
            projectMoneyTemp +=  MyDoubleUtil.parseDouble(repairInfoDetailsBean.amt);
        }

        for(int i=0;i<mListMaterial.size();i++){
            RepairInfoDetailsBean repairInfoDetailsBean = (RepairInfoDetailsBean)mListMaterial.get(i);
            materialMoneyTemp +=MyDoubleUtil.parseDouble(repairInfoDetailsBean.amt);
        }
        // The sum is rounded to the cent and concatenated as a double, so project amts "120" and
        // "80.5" show "¥200.5", "0.1" and "0.2" show "¥0.3", and a whole sum of 200 shows "¥200.0".
        tv_projectMoney.setText("¥" + Math.round(projectMoneyTemp * 100) / 100.0);
        tv_materialMoney.setText("¥" + Math.round(materialMoneyTemp * 100) / 100.0);

    }
}
