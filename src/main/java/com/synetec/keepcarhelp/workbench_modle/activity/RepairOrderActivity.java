/*
 * Shows one repair order, fetched by id, as a list with a vehicle header and a totals footer, and
 * from it lets the user go to the cashier or send the order back for resettlement. onCreate builds
 * the views in initView and then requests the order; the success callback groups the detail rows
 * into parent rows in mData, keeps the first header row in bean and fills the header, footer and
 * cashier-result views. The TYPE_KEY extra picks the mode: 0 shows the cashier and resettle
 * buttons, any other value shows the cashier result and wires the back control. bean and isLoading
 * are shared between the load callback and the button handlers.
 */
package com.synetec.keepcarhelp.workbench_modle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.modle.CashierResultBean;
import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.modle.SettlementHeaderBean;
import com.synetec.keepcarhelp.util.FinishSelectActivity;
import com.synetec.keepcarhelp.util.ImageLoaderUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp.util.okhttp.OkHttpManage;
import com.synetec.keepcarhelp.util.okhttp.RequestManage;
import com.synetec.keepcarhelp.util.okhttp.ResponseCallback;
import com.synetec.keepcarhelp.util.okhttp.ReturnValue;
import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;
import com.synetec.keepcarhelp.workbench_modle.adapter.SettleAdapter;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 工作台-维修单  界面
 */
public class RepairOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys read when the screen starts; the cashier success path also writes them
     * when this activity reopens itself in settled mode.
     */
    public static final String REPAIR_ID_KEY = "repairid";
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String TYPE_KEY = "type";

    //按钮
    private Button btn_print;
    private Button btn_cashier;
    private Button btn_reset_settlement;//重新结算

    //footView 初始化
    private View ll_type;//挂账或者现金
    /**
     * Shown only when TYPE_KEY is not 0; its image follows bean.flag in fillData.
     */
    private ImageView iv_state;//标识挂账OR现金
    private TextView tv_tatal_accounts_receivable;//总计费用
    private TextView tv_type;

    //headView 初始化
    private View ll_cashier_result;
    private TextView tv_car_number;
    private TextView tv_car_details;
    private TextView tv_car_owner;
    private TextView tv_order_no;

    private ImageView iv_car_photo;

    private ListView lv;

    private SettleAdapter settleAdapter;

    private WorkbenchUrlManage workbenchUrlManage;
    private OkHttpManage okHttpManage;

    private RequestManage requestManage;


    private String repairid;

	//收银台结果
    private TextView tv_pay_number;
    private TextView tv_pay_type;
	private TextView tv_pay_price;
    private TextView tv_cashier;
    private TextView tv_time;
    private TextView tv_date;
    private TextView tv_list_title;


    /**
     * First header row of the loaded order, or null until the load succeeds; the cashier button
     * and fillCashierData both read it.
     */
    private SettlementHeaderBean bean;
    /**
     * Holds only top-level detail rows; type 4 and 5 rows are attached to their parent row instead
     * of being added here. The adapter shares this same list.
     */
    private ArrayList<Object> mData;

    private int type;//类型


    /**
     * Copied from bean in fillData and passed on to SettleActivity; it is still "" if resettle
     * runs before the header has loaded.
     */
    private String serverid="";

    /**
     * Blocks a second submit while a request is in flight. Only error and failure reset it,
     * because the success paths finish this activity.
     */
    boolean isLoading =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_order);
        super.onCreate(savedInstanceState);

        repairid= StringUtil.parseEmpty(getIntent().getStringExtra(REPAIR_ID_KEY));//工单id

        // Views, adapter and mData must exist before the request below, since its callback writes
        // into them.
        initView();

        workbenchUrlManage=new WorkbenchUrlManage();
        this.okHttpManage = OkHttpManage.getInstance();

        requestManage=RequestManage.getInstance();


        //第一步  获取网络数据
        serRepair_GetSerRepairInfoById();

    }
    private void initView() {
        btn_reset_settlement= (Button) findViewById(R.id.btn_reset_settlement);//重新结算

        btn_cashier=(Button)findViewById(R.id.btn_cashier);
        btn_print=(Button)findViewById(R.id.btn_print);

        btn_print.setOnClickListener(this);
        btn_cashier.setOnClickListener(this);
        btn_reset_settlement.setOnClickListener(this);

        lv=(ListView)findViewById(R.id.lv);

        // Header and footer are added before setAdapter, which older ListView versions require.
        initHeaderAndFooterView();//初始化headView和 initFootView

       // A missing TYPE_KEY counts as 0: the pre-payment view, which hides the cashier result, the
       // state icon and the print button.
       if (getIntent().getIntExtra(TYPE_KEY, 0)==0) {

           setActivityTitle("维修单[" + StringUtil.parseEmpty(getIntent().getStringExtra(TITLE_KEY)) + "]");//设置标题

           ll_cashier_result.setVisibility(View.GONE);
           iv_state.setVisibility(View.GONE);
           btn_print.setVisibility(View.GONE);

       }else{
           // The back control is wired only in settled mode; it also closes
           // JieCarOrOfferNewActivity.activity through FinishSelectActivity.
           findViewById(R.id.rl_back).setOnClickListener(this);

           //footview
           ll_type.setVisibility(View.GONE);

           btn_cashier.setVisibility(View.GONE);
           btn_reset_settlement.setVisibility(View.GONE);
           setActivityTitle("结算[" + StringUtil.parseEmpty(getIntent().getStringExtra(TITLE_KEY)) + "]");//设置标题
       }

        mData = new ArrayList<>();

        lv.setAdapter(settleAdapter = new SettleAdapter(this, mData));

    }



    /**
     * 初始化headView和footView
     */
    private void initHeaderAndFooterView() {
        View footView = LayoutInflater.from(this).inflate(R.layout.footview_repair_order, null);

        tv_tatal_accounts_receivable = (TextView)footView.findViewById(R.id.tv_tatal_accounts_receivable);

        ll_type =  footView.findViewById(R.id.ll_type);

        tv_type=(TextView)footView.findViewById(R.id.tv_type);
        lv.addFooterView(footView);

        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_header_car_information, null);
        tv_date=(TextView)headerView.findViewById(R.id.tv_date);
        ll_cashier_result = headerView.findViewById(R.id.ll_cashier_result);
        iv_car_photo = (ImageView)headerView.findViewById(R.id.iv_car_photo);
        tv_car_number = (TextView)headerView.findViewById(R.id.tv_car_number);
        tv_car_details = (TextView)headerView.findViewById(R.id.tv_car_details);
        tv_car_owner = (TextView)headerView.findViewById(R.id.tv_car_owner);
        tv_order_no = (TextView)headerView.findViewById(R.id.tv_order_no);


        //收银台结果
        tv_pay_number = (TextView)headerView.findViewById(R.id.tv_pay_number);
        tv_pay_type = (TextView)headerView.findViewById(R.id.tv_pay_type);
        tv_pay_price = (TextView)headerView.findViewById(R.id.tv_pay_price);
        tv_cashier=(TextView)headerView.findViewById(R.id.tv_cashier);
        tv_time=(TextView)headerView.findViewById(R.id.tv_time);
        //其他
        tv_list_title=(TextView)headerView.findViewById(R.id.tv_list_title);//标题

        iv_state=(ImageView)headerView.findViewById(R.id.iv_state);//标识挂账OR现金
        lv.addHeaderView(headerView);


    }

    public void onClick(View v) {
        switch (v.getId()) {
           // Closes the offer screen tracked by FinishSelectActivity as well as this one.
           case R.id.rl_back:
               FinishSelectActivity.getInstance().finishActivity(JieCarOrOfferNewActivity.activity);
               finish();
               break;
            case R.id.btn_cashier://进入收银台
                // Taps are ignored until the header has loaded and bean is set.
                if (bean != null) {
                    // Flag "1" opens PayActivity directly with payment type 5, the receivable
                    // amount and the customer. Any other flag first submits a settlement request
                    // and then reopens this order in settled mode.
                    if (bean.flag.trim().equals("1")) {
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("RELATED_DATA", bean);
                        intent.putExtra("PAYMENT_TYPE", 5);
                        intent.putExtra("PAY_AMT", bean.receiveamt);
                        intent.putExtra("customid", bean.customerid);
                        intent.putExtra("repairid", repairid);
                        startActivity(intent);
                        finish();
                    } else {
                        // The dialog is shown before the isLoading check, so a tap during a
                        // pending submit shows it again without sending another request.
                        showLoadDialog("正在提交...");

                        if (!isLoading) {
                            isLoading = true;

                            // Posts the order id, the receivable amount, "1", the current flag and
                            // three null arguments.
                            okHttpManage.execRequest(this, requestManage.postRequest(this, this.workbenchUrlManage.
                                    repairSettlementOrCashier(this, bean.id, bean.receiveamt, "1", bean.flag, null, null, null)), new ResponseCallback() {
                                @Override
                                public void onError(Call call, ReturnValue result) {
									dismissLoadDialog();
                                    isLoading = false;
                                }

                                @Override
                                public void onSuccess(ReturnValue result) {
									dismissLoadDialog();
                                    // Reopens this activity with TYPE_KEY 1 and bean.id as the
                                    // repair id, so the same order reloads in settled mode.
                                    // isLoading is left set because this instance finishes.
                                    Intent intent = new Intent(RepairOrderActivity.this, RepairOrderActivity.class);
                                    intent.putExtra(TYPE_KEY, 1);
                                    intent.putExtra(TITLE_KEY, bean.platenumber);
                                    intent.putExtra(REPAIR_ID_KEY, bean.id);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(ReturnValue result) {
									dismissLoadDialog();
                                    isLoading = false;
                                    ToastUtil.showToast(RepairOrderActivity.this, result.Message);
                                }
                            });

                        }
                    }
                }

                break;

            case R.id.btn_print://打印
                ToastUtil.showToast(this,"敬请期待");
                break;

            case R.id.btn_reset_settlement:     //重新结算

                // Same guard as the cashier submit: the dialog first, then one request at a time.
                showLoadDialog();
                if (!isLoading) {
                    isLoading = true;
                    resetSettle();
                }
                break;
        }
    }


    /**
     * 重新结算  返回结算中
     */
    public void resetSettle() {

        // Posts repairid with "2" and an empty string. On success it opens SettleActivity with the
        // plate, repairid and serverid and closes this screen.
        okHttpManage.execRequest(this, requestManage.postRequest(this, this.workbenchUrlManage.
                serRepair_RefuseSerRepairReceive(this, repairid, "2", "")), new ResponseCallback() {
            @Override
            public void onError(Call call, ReturnValue result) {
				dismissLoadDialog();
                isLoading = false;
            }

            @Override
            public void onSuccess(ReturnValue result) {
				dismissLoadDialog();
                Intent intent1 = new Intent(RepairOrderActivity.this, SettleActivity.class);
                // The plate comes from the TITLE_KEY extra, not from bean.
                intent1.putExtra("platenumber", getIntent().getStringExtra(TITLE_KEY));
                intent1.putExtra("repairid", repairid);
                intent1.putExtra("serverid", serverid);
                startActivity(intent1);
                finish();
            }

            @Override
            public void onFailure(ReturnValue result) {
				dismissLoadDialog();
                isLoading = false;
                if (result!=null) {
                    ToastUtil.showToast(RepairOrderActivity.this,result.Message);
                }
            }
        });
    }
    /**
     * 维修单根据id获取信息
     */
    public void serRepair_GetSerRepairInfoById() {
        showLoadDialog("正在加载,请稍后...");
        okHttpManage.execRequest(this, requestManage.postRequest(this, this.workbenchUrlManage.
                serRepair_GetSerRepairInfoById(this, "", repairid)), new ResponseCallback() {
            @Override
            public void onError(Call call, ReturnValue result) {
				dismissLoadDialog();
            }

            @Override
            public void onSuccess(ReturnValue result) {

                dismissLoadDialog();
                // The response carries three arrays read by key: "header", "detail" and
                // "gathering".
                final  ArrayList<SettlementHeaderBean> header=(ArrayList)result.getPersons("header",SettlementHeaderBean.class);
                final ArrayList<RepairInfoDetailsBean> detail=(ArrayList)result.getPersons("detail",RepairInfoDetailsBean.class);

				ArrayList<CashierResultBean>  cashierResultBeen=(ArrayList)result.getPersons("gathering",CashierResultBean.class);

                     if (detail!=null){

                         for(int i=0;i<detail.size();i++){
                             // Rows with type_ "4" or "5" are children. The loop scans mData from
                             // the end for a parent whose trimmed pid equals the child's
                             // packageid, so the most recently added match wins. A child with no
                             // parent is dropped. Example: [A pid P1, B type 4 pkg P1, C pid P2, D
                             // type 5 pkg P1] gives mData [A, C], with B and D added to A.
                             if (detail.get(i).type_.trim().equals("4")||detail.get(i).type_.trim().equals("5")){//如果子项目

                                        for(int j=mData.size()-1;j>=0;j--){//寻找其父项目

                                            if (((RepairInfoDetailsBean)mData.get(j)).pid.trim().equals(detail.get(i).packageid)){

                                                ((RepairInfoDetailsBean)mData.get(j)).add(detail.get(i));
                                                break;
                                            }
                                        }

                             }else{

                                 mData.add(detail.get(i));
                             }
                         }

                        // A single refresh after all rows are grouped; child rows live inside
                        // their parents, not in mData.
                        settleAdapter.notifyDataSetChanged();

                     }

                     // Only the first header row is used.
                     if (header!=null&&header.size()>0){
                         bean=header.get(0);
                         fillData();
                     }
                // Runs after bean is assigned, because fillCashierData reads bean.flag.
                if (cashierResultBeen!=null&&cashierResultBeen.size()>0){
                    //只显示第一条收银结果
                    fillCashierData(cashierResultBeen.get(0));
                }
            }

            @Override
            public void onFailure(ReturnValue result) {
				dismissLoadDialog();
                if (result!=null) {
                    ToastUtil.showToast(RepairOrderActivity.this,result.Message);
                }
            }
        });
    }




    //填充数据
    private void fillData() {

        if (bean!=null){

            // Kept for resetSettle, which sends it to SettleActivity.
            serverid=bean.serverid;

            tv_tatal_accounts_receivable.setText(StringUtil.parseEmptyPrice(bean.receiveamt));

            // Flag "2" means on account (挂账). Any other value, including an empty one, is shown as
            // cash (现金) with the cash icon.
            if (!StringUtil.isEmpty(bean.flag)&&bean.flag.trim().equals("2")){//2挂账 其他现金
                tv_type.setText("挂账");
                iv_state.setBackgroundResource(R.mipmap.iv_cashier_accounts);
            }else{
                tv_type.setText("现金");
                iv_state.setBackgroundResource(R.mipmap.iv_cashier_cash);
            }




            ImageLoaderUtil.loadDefaultImage(bean.bulletimg, iv_car_photo);


            tv_car_number.setText(StringUtil.parseEmpty(bean.platenumber));
            tv_car_details.setText(StringUtil.parseEmpty(bean.bullet));

            // Customer name and mobile number are joined by one space.
            tv_car_owner.setText(StringUtil.parseEmpty(bean.customername)+" "+StringUtil.parseEmpty(bean.mobileno));


            tv_order_no.setText(StringUtil.parseEmpty(bean.docno));
            tv_date.setText(StringUtil.parseEmpty(bean.dates));

        }

    }
    //填充收银结果
    private void fillCashierData(CashierResultBean data) {

        tv_pay_number.setText(StringUtil.parseEmpty(data.docno));
        tv_pay_price.setText("￥"+StringUtil.parseEmpty(data.amt));
        tv_cashier.setText(StringUtil.parseEmpty(data.empname));
        tv_time.setText(StringUtil.parseEmpty(data.dates));
        // Uses the same flag rule as fillData, so an on-account order shows only 挂账 whatever the
        // gathering row holds.
        if (!StringUtil.isEmpty(bean.flag)&&bean.flag.trim().equals("2")) {
            tv_pay_type.setText("挂账");
        }else {

            // The label is "现金 >> ", then an optional channel prefix, then the pay method. For
            // example, pos_channel "1" with pay_channel "WX" gives "现金 >> POS-微信支付". An empty
            // pos_channel leaves the label empty even when pay_channel is set.
            StringBuilder builder = new StringBuilder();

            if (!StringUtil.isEmpty(data.pos_channel)) {

                builder.append("现金 >> ");

                // Only "1" (POS) and "2" (APP) add a prefix; any other channel adds nothing after
                // the arrow.
                if (data.pos_channel.trim().equals("1")) {
                    builder.append("POS");
                    builder.append("-");
                } else if (data.pos_channel.trim().equals("2")) {

                    builder.append("APP");
                    builder.append("-");
                }
                if (!StringUtil.isEmpty(data.pay_channel)) {
                    // An unlisted pay_channel appends nothing, so pos_channel "2" with an unknown
                    // method gives "现金 >> APP-".
                    switch (data.pay_channel.trim()) {
                        case "CASH":
                            builder.append("现金支付");
                            break;
                        case "ALI":
                            builder.append("支付宝支付");
                            break;
                        case "WX":
                            builder.append("微信支付");
                            break;
                        case "BANK_CARD":
                            builder.append("银行卡支付");
                            break;
                    }
                }
            }

            tv_pay_type.setText(builder.toString());
        }
    }

}
