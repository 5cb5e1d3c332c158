/*
 * Binds a list of repair items, each with a checkbox, a nested product list, a status badge and an
 * optional technician line. Only items whose state is "0" can be selected. Each recycled row keeps
 * one CheckChangeListener, and bind time updates its position. A click flips that item's isSelect
 * flag, rescans the list and reports through SelectCallBack whether every selectable item is now
 * selected. setAllSelect works in the other direction: it sets or clears every state-"0" item,
 * clears all others, and refreshes the rows.
 */
package com.synetec.keepcarhelp.workbench_modle.repair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseListAdapter;
import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.view.ListView4ScrollView;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;

public class AllocatingTaskAdapter extends BaseListAdapter {
    public AllocatingTaskAdapter(Context _context, ArrayList _data) {
        super(_context, _data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allocating_task, parent, false);
            viewHolder.ivSelect = (CheckBox) convertView.findViewById(R.id.iv_select);
            viewHolder.tvRepairProject = (TextView) convertView.findViewById(R.id.tv_repair_project);
            viewHolder.lvProduct = (ListView4ScrollView) convertView.findViewById(R.id.lv_product);
            // Each row gets its own product adapter, created with no data. Every bind swaps in the
            // current item's product list through setData.
            viewHolder.mProductAdapter = new ProductAdapter(mContext, null);
            viewHolder.lvProduct.setAdapter(viewHolder.mProductAdapter);
            viewHolder.tvStaffName = (TextView) convertView.findViewById(R.id.tv_staff_name);
            viewHolder.view_complete_state = (FrameLayout) convertView.findViewById(R.id.view_complete_state);
            viewHolder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
            viewHolder.checkChangeListener = new CheckChangeListener();
            // Both the checkbox and the project name share one listener, so tapping the name also
            // toggles selection.
            viewHolder.ivSelect.setOnClickListener(viewHolder.checkChangeListener);
            viewHolder.tvRepairProject.setOnClickListener(viewHolder.checkChangeListener);
            viewHolder.checkChangeListener.checkBox = viewHolder.ivSelect;
            viewHolder.viewLine = convertView.findViewById(R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so the listener's position must be refreshed on every bind before any
        // click can use it.
        viewHolder.checkChangeListener.position = position;
        RepairInfoDetailsBean bean = (RepairInfoDetailsBean) dataList.get(position);
        viewHolder.mProductAdapter.setData(bean.data);
        viewHolder.tvRepairProject.setText(StringUtil.parseEmpty(bean.pname));
        // The checkbox is redrawn from bean.isSelect so a recycled row does not show the previous
        // item's tick.
        viewHolder.ivSelect.setChecked(bean.isSelect);

        // States "1", "2" and "3" show a badge image and disable the checkbox. State "0" hides the
        // badge and enables it again.
        if (StringUtil.isSame(bean.state, "1")) {
            viewHolder.view_complete_state.setVisibility(View.VISIBLE);
            viewHolder.iv_state.setImageResource(R.mipmap.iv_complete_state);
            viewHolder.ivSelect.setEnabled(false);
        } else if (StringUtil.isSame(bean.state, "2")) {//已完工
            viewHolder.view_complete_state.setVisibility(View.VISIBLE);
            viewHolder.iv_state.setImageResource(R.mipmap.iv_repair_completed);
            viewHolder.ivSelect.setEnabled(false);
        } else if (StringUtil.isSame(bean.state, "3")) {//已取消状态
            viewHolder.view_complete_state.setVisibility(View.VISIBLE);
            viewHolder.iv_state.setImageResource(R.mipmap.iv_cancel_state);
            viewHolder.ivSelect.setEnabled(false);
        } else if (StringUtil.isSame(bean.state, "0")) {//待维修
            viewHolder.view_complete_state.setVisibility(View.GONE);
            viewHolder.ivSelect.setEnabled(true);
        }
        // The divider and the technician label are shown or hidden together, depending on whether
        // a worker is set.
        if (StringUtil.isEmpty(bean.worker)) {
            viewHolder.tvStaffName.setVisibility(View.GONE);
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
            viewHolder.tvStaffName.setVisibility(View.VISIBLE);
            viewHolder.tvStaffName.setText("技师：" + StringUtil.parseEmpty(bean.worker));
        }
        return convertView;
    }

    class ViewHolder {
        CheckBox ivSelect;
        TextView tvRepairProject;
        ListView4ScrollView lvProduct;
        ProductAdapter mProductAdapter;
        TextView tvStaffName;
        FrameLayout view_complete_state;
        ImageView iv_state;
        CheckChangeListener checkChangeListener;
        View viewLine;
    }

    class ProductAdapter extends BaseListAdapter {
        public ProductAdapter(Context _context, ArrayList _data) {
            super(_context, _data);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // ViewHolder here resolves to the nested ProductAdapter.ViewHolder, which shadows the
            // outer class.
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allocating_task_product, parent, false);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each product entry is also a RepairInfoDetailsBean, read for its name and quantity.
            RepairInfoDetailsBean bean = (RepairInfoDetailsBean) dataList.get(position);
            viewHolder.tvName.setText(StringUtil.parseEmpty(bean.pname));
            viewHolder.tvNumber.setText(StringUtil.parseEmpty(bean.qty) + "件");
            return convertView;
        }

        /**
         * Replaces the list this adapter reads and redraws the nested list at once.
         */
        void setData(ArrayList _data) {
            dataList = _data;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tvName;
            TextView tvNumber;
        }
    }

    class CheckChangeListener implements View.OnClickListener {
        CheckBox checkBox;
        int position;

        @Override
        public void onClick(View v) {
            // Clicks on items in any state other than "0" are ignored, which covers the name text
            // too while the checkbox is disabled.
            if (StringUtil.isSame(((RepairInfoDetailsBean) dataList.get(position)).state, "0")) {
                // A CheckBox has already toggled itself before its click listener runs, so only a
                // tap on the name needs a manual toggle.
                if (v.getId() == R.id.tv_repair_project) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
                ((RepairInfoDetailsBean) dataList.get(position)).isSelect = checkBox.isChecked();
                // Select-all is reported true when every row in state "0" has isSelect set.
                boolean isAllSelect = true;
                // For example, with states [0, 1, 0] and isSelect [true, false, false], the third
                // item stops the scan and false is reported. The state-"1" item does not count.
                for (int i = 0; dataList != null && i < dataList.size(); i++) {
                    if (StringUtil.isSame(((RepairInfoDetailsBean) dataList.get(i)).state, "0") && !((RepairInfoDetailsBean) dataList.get(i)).isSelect) {
                        isAllSelect = false;
                        break;
                    }
                }
                if (isAllSelect) {
                    // The callback is optional; with none set, the result is dropped.
                    if (selectCallBack != null) {
                        selectCallBack.selectAllState(true);
                    }
                } else {
                    if (selectCallBack != null) {
                        selectCallBack.selectAllState(false);
                    }
                }
            }
        }
    }

    /**
     * For example, true on states [0, 2] gives isSelect [true, false], since items that are not in
     * state "0" are always cleared.
     */
    public void setAllSelect(boolean isSelect) {
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            if (StringUtil.isSame(((RepairInfoDetailsBean) dataList.get(i)).state, "0")) {
                ((RepairInfoDetailsBean) dataList.get(i)).isSelect = isSelect;
            } else {
                ((RepairInfoDetailsBean) dataList.get(i)).isSelect = false;
            }
        }
        // Re-binding makes every visible checkbox pick up the new flags.
        notifyDataSetChanged();
    }

    SelectCallBack selectCallBack;

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    /**
     * The select-all result is reported after each click on a state-"0" item.
     */
    public interface SelectCallBack {
        void selectAllState(boolean isSelect);
    }
}
