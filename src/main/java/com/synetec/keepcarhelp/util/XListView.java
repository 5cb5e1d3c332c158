package com.synetec.keepcarhelp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// SKELETON: to be written
public class XListView extends ListView {
    public XListView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setPullRefreshEnable(boolean enable) { }
    public void setPullLoadEnable(boolean enable) { }
    public void setXListViewListener(IXListViewListener listener) { }
    public void stopRefresh() { }
    public void stopLoadMore() { }
    public void setResult(int count) { }
    public interface IXListViewListener {
        void onRefresh();
        void onLoadMore();
    }
}
