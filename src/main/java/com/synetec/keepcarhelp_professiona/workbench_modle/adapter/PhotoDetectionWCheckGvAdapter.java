package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synetec.keepcarhelp.util.ImageLoaderUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.PhotoDetectionWithoutCheckModle;
import com.synetec.keepcarhelp_technician.R;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

/**
 * 初检图片/视频 gv adapter
 */
public class PhotoDetectionWCheckGvAdapter extends BaseAdapter {

    Context context;
    /**
     * Every element must be a PhotoDetectionWithoutCheckModle.
     */
    List<Object> mList;

    public PhotoDetectionWCheckGvAdapter(Context context, List<Object> mList) {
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
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pic_screen, null);
            viewHolder.lr_videoplayer = (LinearLayout) convertView.findViewById(R.id.lr_videoplayer);
            viewHolder.videoplayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.videoplayer);
            viewHolder.img = (ImageView) convertView.findViewById(com.kernal.passportreader.sdk.R.id.img);
            convertView.setTag(viewHolder);
            // Height is width times 9/16 with integer division. A column width of 320 gives 180,
            // and 100 gives 56 because 900/16 truncates.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.lr_videoplayer.getLayoutParams(); //取控件当前的布局参数
            // When lr_videoplayer has no layout params, new params of that size are built and set
            // on the whole cell view. Otherwise the existing params object is resized in place.
            if (linearParams == null) {
                linearParams = new LinearLayout.LayoutParams(((GridView) parent).getColumnWidth(), ((GridView) parent).getColumnWidth() * 9 / 16);
                convertView.setLayoutParams(linearParams);
            } else {
                linearParams.height = ((GridView) parent).getColumnWidth() * 9 / 16;
                linearParams.width = ((GridView) parent).getColumnWidth();
            }

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // The same sizing runs on recycled cells, so they follow the current column width even
            // if it has changed since they were inflated.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.lr_videoplayer.getLayoutParams(); //取控件当前的布局参数
            if (linearParams == null) {
                linearParams = new LinearLayout.LayoutParams(((GridView) parent).getColumnWidth(), ((GridView) parent).getColumnWidth() * 9 / 16);
                convertView.setLayoutParams(linearParams);
            } else {
                linearParams.height = ((GridView) parent).getColumnWidth() * 9 / 16;
                linearParams.width = ((GridView) parent).getColumnWidth();
            }
        }

        PhotoDetectionWithoutCheckModle modle = (PhotoDetectionWithoutCheckModle) mList.get(position);
        // Both video fields empty means an image cell: the image is shown and the player hidden. A
        // video cell does the reverse, so recycled cells switch type correctly.
        if (StringUtil.isEmpty(modle.screenFile) && StringUtil.isEmpty(modle.screenHttp)) {
            viewHolder.img.setVisibility(View.VISIBLE);
            viewHolder.videoplayer.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(modle.picHttp)) {
                ImageLoaderUtil.loadDefaultLocalImage(modle.picHttp, viewHolder.img);
            } else {
                ImageLoaderUtil.loadDefaultLocalImage("file://" + modle.picFile, viewHolder.img);
            }
        } else {
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.videoplayer.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(modle.screenHttp)) {
                viewHolder.videoplayer.setUp(modle.screenHttp, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST);
            } else {
                viewHolder.videoplayer.setUp("file://" + modle.screenFile,
                        JCVideoPlayerStandard.SCREEN_LAYOUT_LIST);
            }
            if (!StringUtil.isEmpty(modle.screenPicStr)) {
                if (modle.screenPicStr.startsWith("http://") || modle.screenPicStr.startsWith("https://") || modle.screenPicStr.startsWith("HTTP://") || modle.screenPicStr.startsWith("HTTPS://")) {
                    Picasso.with(context).load(modle.screenPicStr).into(viewHolder.videoplayer.thumbImageView);
                } else {
                    Picasso.with(context).load("file://" + modle.screenPicStr).into(viewHolder.videoplayer.thumbImageView);
                }
            } else {
                // 复用的格子不留上一项的缩略图
                Picasso.with(context).cancelRequest(viewHolder.videoplayer.thumbImageView);
                // Cancelling before clearing keeps an earlier Picasso load for this view from
                // finishing later and putting an image back.
                viewHolder.videoplayer.thumbImageView.setImageDrawable(null);
            }

        }
        return convertView;
    }

    class ViewHolder {
        ImageView img;
        LinearLayout lr_videoplayer;
        JCVideoPlayerStandard videoplayer;
    }
}
