package com.synetec.keepcarhelp.util;

import android.support.v7.widget.RecyclerView;

// SKELETON: to be written
public class MyFlowLayoutManager extends RecyclerView.LayoutManager {
    public RecyclerView.LayoutParams generateDefaultLayoutParams() { return new RecyclerView.LayoutParams(-2, -2); }
}
