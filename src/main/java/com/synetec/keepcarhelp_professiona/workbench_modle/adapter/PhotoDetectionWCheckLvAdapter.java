/*
 * Binds each entry, cast to PhotoDetectionWithoutCheckModle, to a row labelled "检查项" plus its
 * 1-based position and an "异常" tag coloured by isCheckLv. A tap on the tag is passed, with the
 * row's 0-based position, to the listener given through setOnClickPhoto. The adapter never changes
 * isCheckLv itself, so the colour changes only after the listener's owner updates the model and
 * refreshes the list.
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
 * 外部检查 检查项 adapter：每行的「异常」可单独标记（isCheckLv）
 */
public class PhotoDetectionWCheckLvAdapter extends BaseAdapter {

    Context context;
    List<Object> mList;
    /**
     * Must be set through setOnClickPhoto before any tag is tapped; while it is null, a tap throws
     * NullPointerException.
     */
    OnClickPhoto onClickPhoto;

    public PhotoDetectionWCheckLvAdapter(Context context, List<Object> mList) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_detection_lv, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_abnormal = (TextView) convertView.findViewById(R.id.tv_abnormal);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PhotoDetectionWithoutCheckModle modle = (PhotoDetectionWithoutCheckModle) mList.get(position);
        viewHolder.tv_name.setText("检查项" + (position + 1));
        viewHolder.tv_abnormal.setBackgroundResource(modle.isCheckLv ? R.color.color_juse : R.color.color_bg);
        viewHolder.tv_abnormal.setTextColor(context.getResources().getColor(modle.isCheckLv ? R.color.color_white : R.color.color_danHuise));
        // A new listener is attached on every bind, so a view recycled from row 0 to row 5 reports
        // 5, not 0.
        viewHolder.tv_abnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after the rows appear still
                // receives the taps.
                onClickPhoto.onCLicknAbnormal(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_abnormal;
    }

    public void setOnClickPhoto(OnClickPhoto onClickPhoto) {
        this.onClickPhoto = onClickPhoto;
    }

    /**
     * 点击某行的「异常」
     */
    public interface OnClickPhoto {
        /**
         * position is the index into the adapter's list, one less than the number shown in the row
         * label.
         */
        void onCLicknAbnormal(int position);
    }
}
