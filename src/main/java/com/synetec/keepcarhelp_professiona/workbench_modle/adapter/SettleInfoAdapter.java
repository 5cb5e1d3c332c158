package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

// SKELETON: to be written
public class SettleInfoAdapter extends BaseAdapter {
    List<Object> mList;
    public SettleInfoAdapter(Context context, List<Object> mList, int type) { this.mList = mList; }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return 0; }
    public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
