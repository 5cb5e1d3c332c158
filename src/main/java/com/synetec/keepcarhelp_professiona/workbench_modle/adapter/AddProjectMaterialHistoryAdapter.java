/*
 * Lists AddProjectMaterialHistoryModle records grouped under date headers and passes a tap on a
 * row's join button to an OnClickJoin listener with the row position. Each row carries its own
 * header block, shown only for the first row of a run of equal dates. Grouping therefore depends
 * on the list being ordered with same-date records next to each other. setOnClickJoin has to be
 * called before any join tap, since the handler calls the listener without a null check.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.AddProjectMaterialHistoryModle;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 加项目获取物料历史记录adapter
 */
public class AddProjectMaterialHistoryAdapter extends BaseAdapter {


    Context context;
    /**
     * Every element must be an AddProjectMaterialHistoryModle; getView casts it and also the
     * element before it.
     */
    List<Object> mList;
    OnClickJoin onClickJoin;

    public AddProjectMaterialHistoryAdapter(Context context, List<Object> mList) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addproject_materialhistory, null);
            viewHolder.lr_title = (LinearLayout) convertView.findViewById(R.id.lr_title);
            viewHolder.tv_titleChageLeft = (TextView) convertView.findViewById(R.id.tv_titleChageLeft);
            viewHolder.tv_titleChageRight = (TextView) convertView.findViewById(R.id.tv_titleChageRight);
            viewHolder.tv_prodCode = (TextView) convertView.findViewById(R.id.tv_prodCode);
            viewHolder.tv_prodName = (TextView) convertView.findViewById(R.id.tv_prodName);
            viewHolder.tv_prodNum = (TextView) convertView.findViewById(R.id.tv_prodNum);
            viewHolder.tv_joinProd = (TextView) convertView.findViewById(R.id.tv_joinProd);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddProjectMaterialHistoryModle addProjectMaterialHistoryModle = (AddProjectMaterialHistoryModle) mList.get(position);
        // Header rule, e.g. dates A, A, B. Position 0 always shows the header, position 1 hides it
        // because its dates equal position 0's, and position 2 shows it because B differs from A.
        // Visibility is set in every branch so a recycled row never keeps its last item's header
        // state.
        if (position == 0){
            viewHolder.lr_title.setVisibility(View.VISIBLE);
        }else{
            if(StringUtil.isSame(((AddProjectMaterialHistoryModle) mList.get(position)).dates,((AddProjectMaterialHistoryModle) mList.get(position-1)).dates)){
                viewHolder.lr_title.setVisibility(View.GONE);
            }else{
                viewHolder.lr_title.setVisibility(View.VISIBLE);
            }
        }
        // Header texts are written on every bind, whether the header is shown or hidden.
        viewHolder.tv_titleChageLeft.setText(addProjectMaterialHistoryModle.dates);
        viewHolder.tv_titleChageRight.setText(addProjectMaterialHistoryModle.bullet);
        viewHolder.tv_prodCode.setText(addProjectMaterialHistoryModle.prodcode);
        viewHolder.tv_prodName.setText(addProjectMaterialHistoryModle.prodname);
        viewHolder.tv_prodNum.setText(addProjectMaterialHistoryModle.qty);
        // Set on each bind rather than only at inflate time, so every row's right header text
        // carries the selected state.
        viewHolder.tv_titleChageRight.setSelected(true);
        // Replaced on every bind so the listener receives the position the row shows now.
        viewHolder.tv_joinProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickJoin.sucessJoin(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout lr_title;
        TextView tv_titleChageLeft;
        TextView tv_titleChageRight;
        TextView tv_prodCode;
        TextView tv_prodName;
        TextView tv_prodNum;
        TextView tv_joinProd;
    }
    public void setOnClickJoin(OnClickJoin onClickJoin){
        this.onClickJoin = onClickJoin;
    }

    /**
     * 加项目实现
     */
    public interface OnClickJoin{
        public void sucessJoin(int position);
    }


}
