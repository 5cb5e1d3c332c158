/*
 * Base for list adapters backed by a raw List, plus a helper that makes the front row of a
 * SwipeLayout behave like a normal list row.
 */
package com.synetec.keepcarhelp.base;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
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
        // Row ids are positions, so an item's id changes when data is inserted or removed ahead of
        // it.
        return position;
    }

    /**
     * 侧滑行里的内容行：它接住按下，横划由 SwipeLayout 拦截；点一下时，打开着就合上，
     * 否则当作列表的行点击。复用的行先合上
     */
    public void setSwipeLayoutOntouch(final SwipeLayout swipeLayout, LinearLayout linearLayout) {
        swipeLayout.close();
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swipeLayout.isOpen()) {
                    swipeLayout.close();
                    return;
                }
                // Walks up the view tree to the enclosing ListView or other AdapterView, because
                // the row holds no reference to it.
                ViewParent parent = swipeLayout.getParent();
                while (parent != null && !(parent instanceof AdapterView)) {
                    parent = parent.getParent();
                }
                if (parent != null) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(swipeLayout);
                    if (position != AdapterView.INVALID_POSITION) {
                        // getChildAt takes an on-screen index, hence the offset: position 12 with
                        // first visible 10 uses child 2. The AdapterView then calls its own item
                        // click listener.
                        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()),
                                position, list.getItemIdAtPosition(position));
                    }
                }
            }
        });
    }
}
