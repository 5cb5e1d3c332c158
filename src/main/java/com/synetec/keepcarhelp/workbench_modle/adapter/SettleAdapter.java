/*
 * Turns a shared list of RepairInfoDetailsBean objects into settlement rows: getView casts the
 * entry at each position, fillRow writes the name, "x" plus quantity, "单价" plus price and "￥" plus
 * amount, and each bean in the entry's data list becomes a nested row of the same layout inside
 * ll_child. A recycled row view is emptied of its old nested rows first, so they always belong to
 * the current position.
 */
package com.synetec.keepcarhelp.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修单明细 adapter：每行一个 RepairInfoDetailsBean，套餐的子项（data）列在它下面
 */
public class SettleAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show after
     * notifyDataSetChanged; any element that is not a RepairInfoDetailsBean makes getView throw
     * ClassCastException.
     */
    List<Object> mList;

    public SettleAdapter(Context context, ArrayList<Object> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_settle, null);
        }
        RepairInfoDetailsBean bean = (RepairInfoDetailsBean) mList.get(position);
        fillRow(convertView, bean);

        //子项目
        LinearLayout ll_child = (LinearLayout) convertView.findViewById(R.id.ll_child);
        // Without this, a view recycled from a package row with two children would keep them and
        // append the current row's children after them.
        ll_child.removeAllViews();
        if (bean.data != null) {
            for (int i = 0; i < bean.data.size(); i++) {
                // Inflated with ll_child as parent but not attached, so the child gets that
                // container's layout params and is added exactly once by addView; a null data list
                // leaves ll_child empty.
                View childView = LayoutInflater.from(context).inflate(R.layout.item_settle, ll_child, false);
                fillRow(childView, bean.data.get(i));
                ll_child.addView(childView);
            }
        }
        return convertView;
    }

    //名称、数量、单价、金额
    private void fillRow(View view, RepairInfoDetailsBean bean) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(StringUtil.parseEmpty(bean.pname));
        ((TextView) view.findViewById(R.id.tv_qty)).setText("x" + StringUtil.parseEmpty(bean.qty));
        ((TextView) view.findViewById(R.id.tv_price)).setText("单价" + StringUtil.parseEmpty(bean.price));
        ((TextView) view.findViewById(R.id.tv_amt)).setText("￥" + StringUtil.parseEmpty(bean.amt));
    }
}
