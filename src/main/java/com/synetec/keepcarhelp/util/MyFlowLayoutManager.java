/*
 * Lays out RecyclerView items like wrapped text. Each item keeps its measured size, and rows fill
 * from left to right inside the padding. Each row is as tall as its tallest item.
 */
package com.synetec.keepcarhelp.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式布局：各项按自身宽度从左到右排列，放不下时换到下一行
 */
public class MyFlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView 为 wrap_content 时按摆好的各项算出高度
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // Wraps only when the item would pass the right edge and the row already holds an
            // item, so an item wider than the row sits alone on its own row rather than leaving an
            // empty one. With a 300px row and 120px items, the third item starts a new row.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
