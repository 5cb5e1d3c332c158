/*
 * Shows recordings from a RecorderModle list as rows with a duration label and a delete icon, and
 * hands play and delete taps to an OnclickDelOrPlay listener. Callbacks receive the model object
 * rather than a position. A play tap also passes the row's img_play view, so the listener can act
 * on that row's icon. The listener must be set through setOnclickDelOrPlay before a row is tapped.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.RecorderModle;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 展示录音播放 或者删除 adapter
 */
public class ClinetJoinCarAdapter extends BaseAdapter {


    Context context;
    List<RecorderModle> mList;
    OnclickDelOrPlay onclickDelOrPlay;

    public ClinetJoinCarAdapter(Context context, List<RecorderModle> mList) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seeinfoadd, null);
            viewHolder.tv_record = (TextView) convertView.findViewById(R.id.tv_record);
            viewHolder.img_play = (ImageView) convertView.findViewById(R.id.img_play);
            viewHolder.img_x = (ImageView) convertView.findViewById(R.id.img_x);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RecorderModle recorderModle = mList.get(position);

        // The label uses minSec only when it is non-zero and below time, and time otherwise. So
        // minSec 5 and time 8 give "5s, 点击播放", while minSec 0 or minSec 9 with time 8 give "8s,
        // 点击播放".
        if (recorderModle.minSec != 0 && recorderModle.minSec < recorderModle.time) {
            viewHolder.tv_record.setText(recorderModle.minSec + "s, 点击播放");
        } else {
            viewHolder.tv_record.setText(recorderModle.time + "s, 点击播放");
        }
        // A final copy of the holder lets the anonymous listener reach this row's img_play.
        final ViewHolder holder = viewHolder;
        // Both listeners are rebuilt on each bind and capture the current model, so a recycled row
        // acts on the recording it shows now.
        viewHolder.tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDelOrPlay.sucessPlay(recorderModle, holder.img_play);
            }
        });
        viewHolder.img_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDelOrPlay.sucessDel(recorderModle);
            }
        });
        return convertView;
    }
    class ViewHolder {
        TextView tv_record;
        ImageView img_play;
        ImageView img_x;
    }
    public void setOnclickDelOrPlay(OnclickDelOrPlay onclickDelOrPlay){
        this.onclickDelOrPlay = onclickDelOrPlay;
    }

    public interface OnclickDelOrPlay{
        public void sucessPlay(RecorderModle recorderModle,ImageView img_play);
        public void sucessDel(RecorderModle recorderModle);
    }
}
