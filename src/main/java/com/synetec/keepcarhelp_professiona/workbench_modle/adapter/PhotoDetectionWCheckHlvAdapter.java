/*
 * Binds each entry, cast to PhotoDetectionWithoutCheckModle, to a one-text cell labelled "部位" plus
 * its 1-based position, with a ViewHolder cached in the view tag. isCheckHlv selects a
 * title-coloured background with white text; otherwise the cell gets a white background with
 * normal text. The adapter only reads the flag, so the owner must change it and call
 * notifyDataSetChanged to move the highlight.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synetec.keepcarhelp_professiona.workbench_modle.modle.PhotoDetectionWithoutCheckModle;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 外部检查 部位横向列表 adapter，选中的部位（isCheckHlv）高亮
 */
public class PhotoDetectionWCheckHlvAdapter extends BaseAdapter {

    Context context;
    List<Object> mList;

    public PhotoDetectionWCheckHlvAdapter(Context context, List<Object> mList) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent; the holder stored as the tag lets recycled cells skip
            // findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_detection_hlv, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PhotoDetectionWithoutCheckModle modle = (PhotoDetectionWithoutCheckModle) mList.get(position);
        // The label comes from the position, not from the model: entry 0 shows "部位1" and entry 2
        // shows "部位3".
        viewHolder.tv_name.setText("部位" + (position + 1));
        // Background and text colour are both set on every bind, so a recycled cell never keeps
        // the previous entry's highlight.
        viewHolder.tv_name.setBackgroundResource(modle.isCheckHlv ? R.color.color_title : R.color.color_white);
        viewHolder.tv_name.setTextColor(context.getResources().getColor(modle.isCheckHlv ? R.color.color_white : R.color.color_text));
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
