package com.synetec.keepcarhelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

// SKELETON: to be written
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter mAdapter;
    public HorizontalListView(Context context, AttributeSet attrs) { super(context, attrs); }
    public ListAdapter getAdapter() { return mAdapter; }
    public void setAdapter(ListAdapter adapter) { mAdapter = adapter; }
    public View getSelectedView() { return null; }
    public void setSelection(int position) { }
}
