/*
 * Binds a list of company entries to rows of a list view, each showing a logo, the company name, a
 * colored certification-status label and an add button. getView reuses a row when one is passed in
 * and reads its cached child views from the row's tag. Otherwise it inflates a new row and caches
 * its views there. The adapter keeps the caller's list itself, and getCount treats a null list as
 * empty. Taps on a row's add button pass that row's company to the optional listener.
 */
package com.synetec.keepcarhelp.login.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synetec.keepcarhelp.login.bean.CompanyBean;
import com.synetec.keepcarhelp.util.ImageLoaderUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;

/**
 * 可用厂商
 */
public class AddCompanyAdapter extends BaseAdapter {
	private Context	context;
	private ArrayList<CompanyBean> mData;


	/**
	 * Optional. Only the three-argument constructor sets it; when it is null, taps on the add
	 * button do nothing.
	 */
	private AddCompnayListener addCompnay;
	/**
	 * Leaves context and mData null, so getCount reports 0 and no rows are requested.
	 */
	public AddCompanyAdapter(){}
	public AddCompanyAdapter(Context context,ArrayList<CompanyBean> mData){
		this.context=context;
		// Keeps the caller's list reference, so later changes to that list show after
		// notifyDataSetChanged.
		this.mData=mData;

	}
	public AddCompanyAdapter(Context context,ArrayList<CompanyBean> mData,AddCompnayListener addCompnay){
		this(context, mData);
		this.addCompnay=addCompnay;
	}

	@Override
	public int getCount() {
		return mData==null?0:mData.size();
	}

	@Override
	public Object getItem(int position) {
		// No bounds or null check; the list view only asks for positions below getCount.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so an id follows the position rather than the
		// company.
		return position;
	}
	
	/**
	 * Caches a row's child views so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder{
		TextView tv_company_add;
		TextView tv_company_ispass;
		TextView tv_company_name;
		ImageView iv_image;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null){
			// Passing parent with false takes layout params from the parent without attaching the
			// row yet.
			convertView=LayoutInflater.from(context).inflate(R.layout.item_register_add_company, parent, false);
			viewHolder=new ViewHolder();
			viewHolder.iv_image=(ImageView)convertView.findViewById(R.id.iv_image);
			viewHolder.tv_company_ispass=(TextView)convertView.findViewById(R.id.tv_company_ispass);
			viewHolder.tv_company_name=(TextView)convertView.findViewById(R.id.tv_company_name);
			viewHolder.tv_company_add=(TextView)convertView.findViewById(R.id.tv_company_add);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		 // Final so the click listener below can capture this row's company.
		 final CompanyBean companyinfo=mData.get(position);
		ImageLoaderUtil.loadDefaultImage(companyinfo.imgurl, viewHolder.iv_image);
		if(!StringUtil.isEmpty(companyinfo.companyname)){
			viewHolder.tv_company_name.setText(companyinfo.companyname);
		}else{
			// Cleared explicitly because a recycled row still shows the previous company's name.
			viewHolder.tv_company_name.setText("");
		}
		// 认证状态：-1/0 未认证，1 已认证，2 认证中
		switch (companyinfo.ispass) {
		case -1:
			viewHolder.tv_company_ispass.setText("未认证");
			viewHolder.tv_company_ispass.setTextColor(Color.rgb(255 ,0, 0));
			break;
		case 0:
			viewHolder.tv_company_ispass.setText("未认证");
			viewHolder.tv_company_ispass.setTextColor(Color.rgb(255 ,0, 0));
			break;
		case 1:
			viewHolder.tv_company_ispass.setText("已认证");
			viewHolder.tv_company_ispass.setTextColor(Color.rgb(0 ,153, 0));
			break;
		case 2:
			viewHolder.tv_company_ispass.setText("认证中");
			viewHolder.tv_company_ispass.setTextColor(Color.rgb(255 ,153, 0));
			break;
		default:
			// Clears the text but leaves the earlier color; nothing shows, since the text is
			// empty.
			viewHolder.tv_company_ispass.setText("");
			break;
		}

		
		
		// A new listener is set on every bind, replacing the recycled row's listener so taps use
		// this position's company.
		viewHolder.tv_company_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(addCompnay!=null){
					addCompnay.addCompany(companyinfo);
				}
			}
		});
		return convertView;
	}
	
	public interface AddCompnayListener{
		public void addCompany(CompanyBean companyBean);
	}
}
