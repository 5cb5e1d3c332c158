/*
 * Binds settlement fee rows from a shared list of RepairInfoDetailsBean objects, with a ViewHolder
 * cached in each view's tag. The type given at construction decides the columns for the whole
 * list: name and "¥" amount always, quantity and unit price only when type is 2. Beans in an
 * entry's data list are not rendered here.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 结算单详情的费用列表：type 1 项目（名称、金额），type 2 配件（名称、数量、单价、金额）
 */
public class SettleInfoAdapter extends BaseAdapter {

    Context context;
    List<Object> mList;
    /**
     * Fixed for the adapter's life; every value other than 2, not only 1, uses the name-and-amount
     * layout.
     */
    int type;

    public SettleInfoAdapter(Context context, List<Object> mList, int type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_settle, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_qty = (TextView) convertView.findViewById(R.id.tv_qty);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tv_amt = (TextView) convertView.findViewById(R.id.tv_amt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An element of any other class makes this cast throw ClassCastException.
        RepairInfoDetailsBean bean = (RepairInfoDetailsBean) mList.get(position);
        viewHolder.tv_name.setText(StringUtil.parseEmpty(bean.pname));
        viewHolder.tv_amt.setText("¥" + StringUtil.parseEmpty(bean.amt));
        // Both branches set visibility explicitly, so the result never depends on the layout's
        // defaults; with type 1, quantity and price stay hidden even when the bean has them.
        if (type == 2) { //配件
            viewHolder.tv_qty.setVisibility(View.VISIBLE);
            viewHolder.tv_price.setVisibility(View.VISIBLE);
            viewHolder.tv_qty.setText("x" + StringUtil.parseEmpty(bean.qty));
            viewHolder.tv_price.setText("单价" + StringUtil.parseEmpty(bean.price));
        } else { //项目
            viewHolder.tv_qty.setVisibility(View.GONE);
            viewHolder.tv_price.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_qty;
        TextView tv_price;
        TextView tv_amt;
    }
}
