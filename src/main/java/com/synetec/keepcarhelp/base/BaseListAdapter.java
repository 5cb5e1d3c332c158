package com.synetec.keepcarhelp.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.synetec.keepcarhelp.view.SwipeLayout;

import java.util.List;

/**
 * 列表适配器基类：dataList 为 null 时没有行
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected Context mContext;
    protected List dataList;

    public BaseListAdapter(Context context, List data) {
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // SKELETON: to be written
    public void setSwipeLayoutOntouch(SwipeLayout swipeLayout, LinearLayout linearLayout) {
    }
}
