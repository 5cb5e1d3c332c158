/*
 * Shows a list of AddJoinProjectModle items as checkable rows and flips an item's rightIsSelect
 * flag when its row is tapped. The flag on the model is the only selection state. getView copies
 * it into the CheckBox on each bind, and a tap changes the model and then calls
 * notifyDataSetChanged so the list redraws from it.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synetec.keepcarhelp_professiona.workbench_modle.modle.AddJoinProjectModle;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 *  加项目 右边可勾选数据adapter
 */
public class AddJoinProjectRight extends BaseAdapter{

    Context context;
    /**
     * Every element must be an AddJoinProjectModle, because getView casts it without a check.
     */
    List<Object> mList;
    public AddJoinProjectRight(Context context, List<Object> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addjoinproject_right, null);
            viewHolder.rl_ck = (RelativeLayout) convertView.findViewById(R.id.rl_ck);
            viewHolder.ck = (CheckBox) convertView.findViewById(R.id.ck);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_nameInfo = (TextView) convertView.findViewById(R.id.tv_nameInfo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AddJoinProjectModle addJoinProjectModle = (AddJoinProjectModle) mList.get(position);
        // Set in both branches, because a recycled row would otherwise keep the previous item's
        // checked state.
        if(addJoinProjectModle.rightIsSelect){
            viewHolder.ck.setChecked(true);
        }else{
            viewHolder.ck.setChecked(false);
        }
        // The tap target is the surrounding layout rl_ck, not the CheckBox. The handler holds the
        // item as a final reference, so it toggles the item the row showed when it was bound.
        viewHolder.rl_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (addJoinProjectModle.rightIsSelect){
                   addJoinProjectModle.rightIsSelect = false;
               }else{
                   addJoinProjectModle.rightIsSelect = true;
               }
                // The handler changes only the model, so this redraw is what updates the CheckBox.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    class ViewHolder {
        RelativeLayout rl_ck;
        CheckBox ck;
        TextView tv_name;
        TextView tv_nameInfo;
    }
}
