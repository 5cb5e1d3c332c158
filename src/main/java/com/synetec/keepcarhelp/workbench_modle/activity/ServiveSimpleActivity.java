/*
 * Shows a paged, pull-to-refresh list of repair orders filtered by date range, order state and a
 * search keyword, and opens a screen chosen by each row's state when a row is tapped. The date
 * tabs, the custom-range dialog, the state popup, the search field and the barcode scan all write
 * the shared fields start, endt, state and keyword, then call onRefresh. onRefresh and onLoadMore
 * set page and call serRepair_GetSerRepairList, whose callbacks fill mList and notify the adapter.
 * The intent extras tag and tState preset the state filter and the date range before the first
 * request.
 */
package com.synetec.keepcarhelp.workbench_modle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.client_modle.activity.RepairDetailsActivity;
import com.synetec.keepcarhelp.client_modle.activity.VisitDetailsActivity;
import com.synetec.keepcarhelp.common.activity.MipcaActivityCapture;
import com.synetec.keepcarhelp.interface_result.DefineTimeResult;
import com.synetec.keepcarhelp.interface_result.KeyboardMonitorResult;
import com.synetec.keepcarhelp.interface_result.PopupSelectPositionResult;
import com.synetec.keepcarhelp.login.JsonUtil;
import com.synetec.keepcarhelp.modle.RepairBean;
import com.synetec.keepcarhelp.modle.Workbench_CarListModle;
import com.synetec.keepcarhelp.util.DefineTimeUtil;
import com.synetec.keepcarhelp.util.GsonUtil;
import com.synetec.keepcarhelp.util.KeyboardMonitorUtil;
import com.synetec.keepcarhelp.util.MyDoubleUtil;
import com.synetec.keepcarhelp.util.MyTimeUtils;
import com.synetec.keepcarhelp.util.PopupWindowUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp.util.XListView;
import com.synetec.keepcarhelp.util.okhttp.OkHttpManage;
import com.synetec.keepcarhelp.util.okhttp.RequestManage;
import com.synetec.keepcarhelp.util.okhttp.ResponseCallback;
import com.synetec.keepcarhelp.util.okhttp.ReturnValue;
import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;
import com.synetec.keepcarhelp.workbench_modle.adapter.ServiveSimpleAdapter;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** 维修单 -- 简单版
 */
public class ServiveSimpleActivity extends BaseActivity implements XListView.IXListViewListener,View.OnClickListener,AdapterView.OnItemClickListener{
	/**
	 * Loaded rows in page order. The adapter is built with this list and is notified after each
	 * change to it; item clicks cast its entries to Workbench_CarListModle.
	 */
	List<Object> mList = new ArrayList<Object>();
	XListView xListView;
	ServiveSimpleAdapter serviveSimpleAdapter;
	AnimationSet animationSet;
	TextView tv_today,tv_yesterday,tv_30day,tv_appointTime,tv_popupText;
	EditText et;
	ImageView img_scan,img_search;
	View  v_today , v_yesterday , v_30day , v_appointTime;
	PopupWindowUtil popupWindowUtil;
	/**
	 * Labels for the state popup. The popup reports an index into this list, and the callback maps
	 * that index to the state code sent to the server.
	 */
	List<Object> listPop = new ArrayList<Object>();
	RelativeLayout rl_outside;
	private WorkbenchUrlManage workbenchUrlManage;
	private OkHttpManage okHttpManage;
	private RequestManage requestManage;
	/**
	 * Read from the "tag" extra; 1, 2 and 3 preset the state filter in initView, and any other
	 * value, including the default 0, leaves the filter empty.
	 */
	int tag;
	String keyword ="";
	/**
	 * Page requested next. onRefresh sets it to 1 and onLoadMore increments it before the request;
	 * a failed later page steps it back.
	 */
	public int page = 1;
	/**
	 * Start and end dates of the range sent with each request, set by the tabs, the dialog or the
	 * tState preset.
	 */
	String start = "";
	String endt = "";
	/**
	 * Status code sent to the server; an empty string is sent for the "all" choice.
	 */
	String state = "";
	/**
	 * Read from the "tState" extra; chooses the preset date range in initView and is also passed
	 * to the time dialog.
	 */
	String tState = "";
	private boolean isButtonClick = true;//防止按钮重复点击
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		View view = LayoutInflater.from(this).inflate(R.layout.activity_servive_simple, null);
		setContentView(view);
		super.onCreate(savedInstanceState);
		// initView runs after these reads because its switch uses tag and tState.
		tag = getIntent().getIntExtra("tag", 0);
		tState = getIntent().getStringExtra("tState");
		initView();
		// 设置时间弹出对话框。
		DefineTimeUtil.getInstance().setShowTimeDialog(ServiveSimpleActivity.this, tState, view, new DefineTimeResult(){

			@Override
			public void sucess(String start_time, String end_time) {
				// Both fields are assigned before the checks, so an empty date stays in place and
				// is sent by the next refresh from any other trigger, such as onResume.
				start = start_time;
				endt = end_time;
				if ("".equals(start)) {
					ToastUtil.showToast(ServiveSimpleActivity.this, "开始时间不能为空");
				} else if("".equals(endt)){
					ToastUtil.showToast(ServiveSimpleActivity.this, "结束时间不能为空");
				} else{
					onRefresh();
				}
			}

			@Override
			public void failue() {
				
			}
			
		});
		
		// 绑定键盘事件
		KeyboardMonitorUtil.editSearchKey(this, et, new KeyboardMonitorResult(){
			@Override
			public void sucess(String keyStr) {
				// Example: after "A" is sent, isButtonClick stays false until a callback returns;
				// submitting "A" again in that time only shows the dialog, while submitting "B"
				// sends a new request.
				if (!isButtonClick && StringUtil.isSame(keyStr, keyword)) {// 判断是否点击和待发送的文本是否与已发送的一样
					showLoadDialog("正在加载,请稍后...");
				}else {
					isButtonClick = false;// 限制快速重复点击搜索按钮只搜索一次
					keyword = keyStr;
					onRefresh();
				}
			}

			@Override
			public void failue() {
				
			}	
		});
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate and on each return from a detail screen, so the list
		// reloads from page 1 with the current filters each time; on first start this follows the
		// request sent by the tag switch in initView.
		onRefresh();
	}	
	public void initView(){
		setActivityTitle("维修单");
		rl_outside = (RelativeLayout) findViewById(R.id.rl_outside);
		img_search = (ImageView) findViewById(R.id.img_search);
		img_scan = (ImageView) findViewById(R.id.img_scan);
		et = (EditText) findViewById(R.id.et);
		tv_popupText = (TextView) findViewById(R.id.tv_popupText);
		tv_today = (TextView) findViewById(R.id.tv_today);
		tv_yesterday = (TextView) findViewById(R.id.tv_yesterday);
		tv_30day = (TextView) findViewById(R.id.tv_30day);
		tv_appointTime = (TextView) findViewById(R.id.tv_appointTime);
		v_today =  findViewById(R.id.v_today); 
		v_yesterday = findViewById(R.id.v_yesterday);
		v_30day = findViewById(R.id.v_30day);
		v_appointTime = findViewById(R.id.v_appointTime);
		xListView = (XListView) findViewById(R.id.xListView);
		
		img_scan.setOnClickListener(this);
		
		tv_popupText.setOnClickListener(this);
		tv_today.setOnClickListener(this);
		tv_yesterday.setOnClickListener(this);
		tv_30day.setOnClickListener(this);
		tv_appointTime.setOnClickListener(this);
		xListView.setOnItemClickListener(this);
		
		xListView.setPullRefreshEnable(true);
		xListView.setPullLoadEnable(true);
		xListView.setXListViewListener(ServiveSimpleActivity.this);
		
		listPop.add("全部");
		listPop.add("维修中");
		listPop.add("待结算");
		listPop.add("待收银");
		listPop.add("待回访");
		listPop.add("已回访");
		listPop.add("已取消");
		// The adapter must be set before any onRefresh below, because the callbacks notify it.
		serviveSimpleAdapter = new ServiveSimpleAdapter(this,mList);
		xListView.setAdapter(serviveSimpleAdapter);
		
		workbenchUrlManage = new WorkbenchUrlManage();
		okHttpManage = OkHttpManage.getInstance();
		requestManage = RequestManage.getInstance();
		
		//不同的tag，不同的搜索范围
		switch (tag) {
		case 1:
			if (StringUtil.isSame(tState, "1")) {//今天
				start = MyTimeUtils.getTime1();
				endt =  MyTimeUtils.getTime1();
		    }else if (StringUtil.isSame(tState, "2")) {//昨天
		    	start = MyTimeUtils.getOld1Datas();
		    	endt =  MyTimeUtils.getOld1Datas();
			}else if (StringUtil.isSame(tState, "3")) {//本月
				start = MyTimeUtils.getNowMonthFirstDay();
		    	endt =  MyTimeUtils.getTime1();
			}else if (StringUtil.isSame(tState, "4")) {//上个月
				start = MyTimeUtils.getLastMonthFirstDay();
		    	endt =  MyTimeUtils.getLastMonthEndDay();
			}else{
				// Any tState other than "1" to "4", including null, gives a range from this fixed
				// start date up to today.
				start = "2016-01-01";
		    	endt =  MyTimeUtils.getTime1();
			}
			// listPop index 1 is the label that the popup maps to state "1", so the label and the
			// filter match.
			tv_popupText.setText(listPop.get(1).toString());
			state = "1";
			onRefresh();
			break;
		case 2:
			if (StringUtil.isSame(tState, "1")) {//今天
				start = MyTimeUtils.getTime1();
				endt =  MyTimeUtils.getTime1();
		    }else if (StringUtil.isSame(tState, "2")) {//昨天
		    	start = MyTimeUtils.getOld1Datas();
		    	endt =  MyTimeUtils.getOld1Datas();
			}else if (StringUtil.isSame(tState, "3")) {//本月
				start = MyTimeUtils.getNowMonthFirstDay();
		    	endt =  MyTimeUtils.getTime1();
			}else if (StringUtil.isSame(tState, "4")) {//上个月
				start = MyTimeUtils.getLastMonthFirstDay();
		    	endt =  MyTimeUtils.getLastMonthEndDay();
			}else{
				start = "2016-01-01";
		    	endt =  MyTimeUtils.getTime1();
			}
			tv_popupText.setText(listPop.get(2).toString());
			state = "0";//待结算
			onRefresh();
			break;
		case 3:
			if (StringUtil.isSame(tState, "1")) {//今天
				start = MyTimeUtils.getTime1();
				endt =  MyTimeUtils.getTime1();
		    }else if (StringUtil.isSame(tState, "2")) {//昨天
		    	start = MyTimeUtils.getOld1Datas();
		    	endt =  MyTimeUtils.getOld1Datas();
			}else if (StringUtil.isSame(tState, "3")) {//本月
				start = MyTimeUtils.getNowMonthFirstDay();
		    	endt =  MyTimeUtils.getTime1();
			}else if (StringUtil.isSame(tState, "4")) {//上个月
				start = MyTimeUtils.getLastMonthFirstDay();
		    	endt =  MyTimeUtils.getLastMonthEndDay();
			}else{
				start = "2016-01-01";
		    	endt =  MyTimeUtils.getTime1();
			}
			tv_popupText.setText(listPop.get(4).toString());//待回访
			state = "6";
			onRefresh();
			break;

		default:
			break;
		}
		et.setHint("维修单号、车主电话、车牌号");
		// Case 4 only highlights the custom-date tab; it does not change the range or send a
		// request.
		setSelectColor(4);//默认选中指定日期
	}
	@Override
	public void onRefresh() {
		// Resetting to 1 makes the success callback clear mList before adding rows.
		page = 1;
		serRepair_GetSerRepairList();
	}

	@Override
	public void onLoadMore() {
		// If this page fails, the callbacks step page back so the next load-more asks for the same
		// page.
		page++;
		serRepair_GetSerRepairList();
	}
	private void onLoad() {
		// Only ends the pull-refresh indicator; the callbacks end load-more separately with
		// stopLoadMore.
		xListView.stopRefresh();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_scan://扫描二维码
			Intent intentSao = new Intent(this, MipcaActivityCapture.class);
			// Request code 30 is the one onActivityResult checks for the scanned code.
			startActivityForResult(intentSao, 30);
			break;
		case R.id.tv_today://今天
			setSelectColor(1);
			break;
		case R.id.tv_yesterday://昨天
			setSelectColor(2);
			break;
		case R.id.tv_popupText: //弹框
			// The popup and its listener are built on the first tap and reused afterwards.
			if (popupWindowUtil == null) {
				popupWindowUtil  = new PopupWindowUtil(ServiveSimpleActivity.this, 0, listPop, new PopupSelectPositionResult() {
					
					@Override
					public void sucess(int position) {
						tv_popupText.setText(listPop.get(position).toString());
						switch (position) {
						case 0:
							state = "";//全部
							break;
						case 1:
							state = "1";//维修中
							break;
						case 2:
							state = "0";//待结算
							break;
						case 3:
							state = "3";//待收银
							break;
						case 4:
							state = "6";//待回访
							break;
						case 5:
							state = "8";//已回访
							break;
						case 6:
							state = "-4";//已取消
							break;

						default:
							break;
						}
						onRefresh();
					}
					
					@Override
					public void failue() {
						
					}
				});
			}
			popupWindowUtil.showAtLocation((View) findViewById(R.id.tv_popupText), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
			break;
		case R.id.tv_30day://30天
			setSelectColor(3);
			break;
		case R.id.tv_appointTime://指定日期
			// The animation is loaded once and replayed each time the custom-range panel slides
			// in.
			if (animationSet == null) {
				animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
			}
			rl_outside.startAnimation(animationSet);
			rl_outside.setVisibility(View.VISIBLE);
			setSelectColor(4);
			break;

		default:
			break;
		}	
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is one ahead of the mList index: position 1 reads mList index 0.
		Workbench_CarListModle workbench_CarListModle = (Workbench_CarListModle) mList.get(position-1);
		// States "0", "1" and "2" go to two screens: "0" opens the quote screen with the id and
		// plate, and "1" or "2" opens the settle screen with the server id as well.
		if(StringUtil.isSame(workbench_CarListModle.state, "0")||StringUtil.isSame(workbench_CarListModle.state, "1")||
				StringUtil.isSame(workbench_CarListModle.state, "2")){
				if(StringUtil.isSame(workbench_CarListModle.state, "0")){//待结算
					Intent intent_service = new Intent(this, JieCarOrOfferNewOfferActivity.class);//待报价
					intent_service.putExtra("repairid", workbench_CarListModle.id);
					intent_service.putExtra("myCarCode", workbench_CarListModle.platenumber);
					startActivity(intent_service);	
				}else{//待收银or维修中
					Intent intent_settle = new Intent(this,SettleActivity.class);//结算
					intent_settle.putExtra("platenumber", workbench_CarListModle.platenumber);
					intent_settle.putExtra("repairid", workbench_CarListModle.id);
					intent_settle.putExtra("serverid", workbench_CarListModle.serverid);
					startActivity(intent_settle);	
				}
		} else if(StringUtil.isSame(workbench_CarListModle.state, "3")){//待收银
			Intent intent_collect = new Intent(this, RepairOrderActivity.class);//收银
			intent_collect.putExtra("TITLE_KEY", workbench_CarListModle.platenumber);
			intent_collect.putExtra("repairid", workbench_CarListModle.id);
			startActivity(intent_collect);	
			
		} else if(StringUtil.isSame(workbench_CarListModle.state, "4")){//已收银
				Intent intentYet_collet = new Intent(this, RepairOrderActivity.class);//已收银
				intentYet_collet.putExtra("TITLE_KEY", workbench_CarListModle.platenumber);
				intentYet_collet.putExtra("repairid", workbench_CarListModle.id);
				intentYet_collet.putExtra("type", 1);
				startActivity(intentYet_collet);
		}else if(StringUtil.isSame(workbench_CarListModle.state, "-4")){//已取消
			Intent intent_cancle = new Intent(this,RepairDetailsActivity.class);
			intent_cancle.putExtra("TITLE_KEY", workbench_CarListModle.platenumber);
			// The row is round-tripped through JSON into a RepairBean so the details screen
			// receives that type.
			intent_cancle.putExtra("DATA_KEY", (RepairBean)JsonUtil.toObject(GsonUtil.converToJson(workbench_CarListModle),RepairBean.class));
			startActivity(intent_cancle);
		}else if (StringUtil.isSame(workbench_CarListModle.state, "5")&&
				StringUtil.isSame(workbench_CarListModle.visit, "0")) {//已收银，未回访
			Intent intent_yetpay = new Intent(this, VisitDetailsActivity.class);
			intent_yetpay.putExtra("DATA_ID_KEY", workbench_CarListModle.id);
			intent_yetpay.putExtra("IS_VISIT", false);
			intent_yetpay.putExtra("TITLE_KEY", workbench_CarListModle.platenumber);
			startActivity(intent_yetpay);
		}else if (StringUtil.isSame(workbench_CarListModle.state, "5")&&
				MyDoubleUtil.parseInt(workbench_CarListModle.visit)>1) { //已收银，已回访
			// Reached only when state is "5" and visit parses above 1; a row with state "5" and
			// visit "1", or with a state not listed here, opens nothing.
			Intent intent_pay = new Intent(this, VisitDetailsActivity.class);
			intent_pay.putExtra("DATA_ID_KEY", workbench_CarListModle.id);
			intent_pay.putExtra("IS_VISIT", true);
			intent_pay.putExtra("serverid", workbench_CarListModle.serverid);
			intent_pay.putExtra("TITLE_KEY", workbench_CarListModle.platenumber);
			startActivity(intent_pay);

		}
		
	}
	
	/**
	 * Highlights one date tab and shows its underline while greying the other three. Cases 1 to 3
	 * also set the range and reload page 1; case 4 only changes the highlight, leaving the range
	 * to the time dialog.
	 */
	public void setSelectColor(int position){
		
		switch (position) {
		case 1:// 1.  今天
			tv_today.setTextColor(getResources().getColor(R.color.color_juse));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_30day.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_danHuise));
			v_today.setVisibility(View.VISIBLE);
			v_yesterday.setVisibility(View.INVISIBLE);
			v_30day.setVisibility(View.INVISIBLE);
			v_appointTime.setVisibility(View.INVISIBLE);
			
			// Today's date is used as both ends, so the range covers that single day.
			start = MyTimeUtils.getTime1();
			endt = MyTimeUtils.getTime1();
			onRefresh();
			break;
		case 2:// 2.  昨天
			tv_today.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_juse));
			tv_30day.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_danHuise));
			v_today.setVisibility(View.INVISIBLE);
			v_yesterday.setVisibility(View.VISIBLE);
			v_30day.setVisibility(View.INVISIBLE);
			v_appointTime.setVisibility(View.INVISIBLE);
			
			start = MyTimeUtils.getOld1Datas();
			endt = MyTimeUtils.getOld1Datas();
			onRefresh();
			break;
		case 3: // 3. 30天
			tv_today.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_30day.setTextColor(getResources().getColor(R.color.color_juse));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_danHuise));
			v_today.setVisibility(View.INVISIBLE);
			v_yesterday.setVisibility(View.INVISIBLE);
			v_30day.setVisibility(View.VISIBLE);
			v_appointTime.setVisibility(View.INVISIBLE);
			
			// Start is the date from getOld30Dates and end is today, giving a range that ends
			// today.
			start = MyTimeUtils.getOld30Dates();
			endt = MyTimeUtils.getTime1();
			onRefresh();
			break;
		case 4: // 4. 指定日期
			tv_today.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_30day.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_juse));
			v_today.setVisibility(View.INVISIBLE);
			v_yesterday.setVisibility(View.INVISIBLE);
			v_30day.setVisibility(View.INVISIBLE);
			v_appointTime.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}
	/**
	 * Requests one page of 10 rows for the current range, state, keyword and page. Every callback
	 * that is not for a page dropped by a refresh sets isButtonClick back to true, so a search can
	 * be sent again.
	 */
	public void serRepair_GetSerRepairList(){
		showLoadDialog("正在加载,请稍后...");
		// 请求的页；刷新后才到的旧页大于当前页，不再处理
		final int requestPage = page;
		okHttpManage.execRequest(this, requestManage.postRequest(this, workbenchUrlManage.serRepair_GetSerRepairList(this, start, endt, state, keyword, page, 10)), new ResponseCallback() {
			
			@Override
			public void onError(Call call, ReturnValue result) {
				// Example: pages 1 to 3 are loaded, load-more sends page 4, then a pull refresh
				// sets page to 1; the reply for page 4 arrives, 4 > 1, and is dropped, so it
				// neither appends rows nor resets isButtonClick.
				if (requestPage > page) {
					return;
				}
				isButtonClick = true;
				dismissLoadDialog();
				onLoad();
				// 加载失败的页退回，下次加载更多时重新请求
				if (page > 1) {
					page--;
				}
				xListView.stopLoadMore();
			}
			
			@Override
			public void onSuccess(ReturnValue result) {
				if (requestPage > page) {
					return;
				}
				isButtonClick = true;
				dismissLoadDialog();
				// Rows are read from the "table" field of the response.
				List<Workbench_CarListModle> workbench_carListModles = result.getPersons("table", Workbench_CarListModle.class);
				onLoad();
				if (workbench_carListModles != null && workbench_carListModles.size() > 0) {
					// Only a first page replaces the list; later pages append to the rows already
					// shown.
					if (page == 1) {
						mList.clear();
					}
					//判断是否是最后一页
					xListView.setResult(workbench_carListModles.size());
					xListView.stopLoadMore();
					mList.addAll(workbench_carListModles);
					serviveSimpleAdapter.notifyDataSetChanged();
				}else {
					// An empty first page clears the list. An empty later page leaves mList
					// unchanged. Either way there is no further page.
					if (page == 1) {
						mList.clear();
						serviveSimpleAdapter.notifyDataSetChanged();
					}
					xListView.setResult(-1);
					xListView.stopLoadMore();
				}
			}
			
			@Override
			public void onFailure(ReturnValue result) {
				if (requestPage > page) {
					return;
				}
				isButtonClick = true;
				dismissLoadDialog();
				// The server message is shown only when a result object exists; a null result
				// still runs the reset below.
				if (result != null) {
					ToastUtil.showToast(ServiveSimpleActivity.this, result.Message);
				}
				onLoad();
				// A failed first page leaves the list empty, while a failed later page keeps the
				// rows already loaded and is requested again on the next load-more.
				if (page == 1) {
					mList.clear();
					serviveSimpleAdapter.notifyDataSetChanged();
					xListView.setResult(-1);
				} else {
					page--;
				}
				xListView.stopLoadMore();
			}
		});
	}
	
	/** 扫描二维码*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan returns no data and changes nothing; an empty code shows a toast and
		// keeps the old keyword.
		if (requestCode == 30 && data!=null) {
			String barCodeStr = data.getStringExtra("productId");
			if (!StringUtil.isEmpty(barCodeStr)) {
				// The code is written both into the field and into keyword, so the next refresh
				// searches for it even without a key press.
				et.setText(barCodeStr);
				keyword = barCodeStr;
				onRefresh();
			}else{
				ToastUtil.showToast(this, "未扫到任何的产品信息");
			}
		}
	}
	
	/**
	 * Same highlighting and range as setSelectColor, but it sends no request, so the caller must
	 * call onRefresh for the new range to take effect.
	 */
	public void setSelect(int position) {
		switch (position) {
		case 1:// 今天
			tv_today.setTextColor(getResources().getColor(R.color.color_juse));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_30day.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_danHuise));
			v_today.setVisibility(View.VISIBLE);
			v_yesterday.setVisibility(View.INVISIBLE);
			v_30day.setVisibility(View.INVISIBLE);
			v_appointTime.setVisibility(View.INVISIBLE);
			
			start = MyTimeUtils.getTime1();
			endt = MyTimeUtils.getTime1();
			break;
		case 2:// 昨天
			tv_today.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_juse));
			tv_30day.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_danHuise));
			v_today.setVisibility(View.INVISIBLE);
			v_yesterday.setVisibility(View.VISIBLE);
			v_30day.setVisibility(View.INVISIBLE);
			v_appointTime.setVisibility(View.INVISIBLE);
			
			start = MyTimeUtils.getOld1Datas();
			endt = MyTimeUtils.getOld1Datas();
			break;
		case 3: // 30天
			tv_today.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_30day.setTextColor(getResources().getColor(R.color.color_juse));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_danHuise));
			v_today.setVisibility(View.INVISIBLE);
			v_yesterday.setVisibility(View.INVISIBLE);
			v_30day.setVisibility(View.VISIBLE);
			v_appointTime.setVisibility(View.INVISIBLE);
			
			start = MyTimeUtils.getOld30Dates();
			endt = MyTimeUtils.getTime1();
			break;
		case 4: // 指定日期
			tv_today.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_yesterday.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_30day.setTextColor(getResources().getColor(R.color.color_danHuise));
			tv_appointTime.setTextColor(getResources().getColor(R.color.color_juse));
			v_today.setVisibility(View.INVISIBLE);
			v_yesterday.setVisibility(View.INVISIBLE);
			v_30day.setVisibility(View.INVISIBLE);
			v_appointTime.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}
}
