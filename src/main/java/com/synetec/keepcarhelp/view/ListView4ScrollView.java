/*
 * A ListView that measures tall enough for every row, for use inside a scrolling parent.
 */
package com.synetec.keepcarhelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在可滚动的父布局中时显示全部行的 ListView
 */
public class ListView4ScrollView extends ListView {
    public ListView4ScrollView(Context context) {
        super(context);
    }

    public ListView4ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec makes ListView add up all row heights, and shifting right by 2 keeps the
        // size within MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
