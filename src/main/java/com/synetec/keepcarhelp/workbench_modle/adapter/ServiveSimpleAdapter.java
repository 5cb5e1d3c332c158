/*
 * Binds a list of repair orders to rows showing plate, order number, customer and phone, state,
 * entry date and total amount. Rows are recycled through convertView with a ViewHolder kept in the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package com.synetec.keepcarhelp.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.Workbench_CarListModle;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 维修单列表：车牌、单号、客户和电话、状态、进场日期、金额
 */
public class ServiveSimpleAdapter extends BaseAdapter {
    Context context;
    /**
     * Declared as Object, but getView casts each element to Workbench_CarListModle, so any other
     * type throws ClassCastException.
     */
    List<Object> mList;

    public ServiveSimpleAdapter(Context context, List<Object> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The count reads the list directly, so changes to it show after notifyDataSetChanged; the
        // list must not be null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_servive_simple, null);
            viewHolder.tv_car_number = (TextView) convertView.findViewById(R.id.tv_car_number);
            viewHolder.tv_docno = (TextView) convertView.findViewById(R.id.tv_docno);
            viewHolder.tv_car_owner = (TextView) convertView.findViewById(R.id.tv_car_owner);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_amt = (TextView) convertView.findViewById(R.id.tv_amt);
            // The tag is how recycled rows find their holder in the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Workbench_CarListModle modle = (Workbench_CarListModle) mList.get(position);
        // parseEmpty shows null fields as blank text instead of the word null.
        viewHolder.tv_car_number.setText(StringUtil.parseEmpty(modle.platenumber));
        viewHolder.tv_docno.setText("单号：" + StringUtil.parseEmpty(modle.docno));
        viewHolder.tv_car_owner.setText(StringUtil.parseEmpty(modle.name) + "  " + StringUtil.parseEmpty(modle.mobie));
        viewHolder.tv_state.setText(StringUtil.parseEmpty(modle.statename));
        viewHolder.tv_date.setText(StringUtil.parseEmpty(modle.entrydate));
        // The amount always has two decimals: "12.5" shows as ¥12.50, and null or unreadable text
        // shows as ¥0.00.
        viewHolder.tv_amt.setText("¥" + StringUtil.parseEmptyPrice(modle.tlamt));
        return convertView;
    }

    class ViewHolder {
        TextView tv_car_number, tv_docno, tv_car_owner, tv_state, tv_date, tv_amt;
    }
}
