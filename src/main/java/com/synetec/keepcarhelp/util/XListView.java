/*
 * Extends ListView with a text header row for pull-to-refresh and a text footer row for paging,
 * and both report to one IXListViewListener. Touch events drive the header states. Scrolling to
 * the end or tapping the footer asks for the next page. The refreshing, loading and noMore flags
 * stop requests from repeating: the caller ends each request with stopRefresh or stopLoadMore and
 * reports each page's size through setResult.
 */
package com.synetec.keepcarhelp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的 ListView：一个头（列表行的位置因此比数据下标大 1），一个“加载更多”的脚。
 * 列表在顶部时下拉够远松手即刷新；最后一行露出或点脚时加载下一页，setResult 告知上一页的行数。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    /** 每页行数，少于它表示没有下一页 */
    public static final int PAGE_SIZE = 10;
    TextView tv_header, tv_footer;
    IXListViewListener mListener;
    /**
     * pullLoad starts false, so the footer is visible from construction but loads nothing until
     * setPullLoadEnable(true) is called.
     */
    boolean pullRefresh, pullLoad, refreshing, loading, noMore;
    float downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout header = new LinearLayout(context);
        tv_header = newText(context, "下拉刷新");
        tv_header.setVisibility(GONE);
        header.addView(tv_header, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addHeaderView(header, null, false);
        tv_footer = newText(context, "加载更多");
        tv_footer.setOnClickListener(this);
        addFooterView(tv_footer, null, false);
        setOnScrollListener(this);
    }

    private TextView newText(Context context, String text) {
        TextView tv = new TextView(context);
        // Gives 16dp of vertical padding, and the pull distance is measured against this value.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        tv_footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        tv_header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        tv_footer.setText(noMore ? "没有更多了" : "加载更多");
    }

    /** count：上一页的行数，-1 为第一页就没有数据；不满一页就不再加载 */
    public void setResult(int count) {
        // With PAGE_SIZE 10, a page of 7 rows or a count of -1 sets noMore, and loadMore stops
        // asking until a later call reports a full page.
        noMore = count < PAGE_SIZE;
        tv_footer.setText(noMore ? "没有更多了" : "加载更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullRefresh && !refreshing) {
            // dy is computed before ACTION_DOWN stores downY, but only MOVE and UP use it. A pull
            // counts as far enough beyond four times the header padding, which is 64dp.
            float dy = ev.getY() - downY;
            boolean enough = dy > tv_header.getPaddingTop() * 4;
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The header appears only when the list is at its top row and the finger has moved
                // down.
                if (getFirstVisiblePosition() == 0 && dy > 0) {
                    tv_header.setVisibility(VISIBLE);
                    tv_header.setText(enough ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                // A refresh needs the header to have been shown by an earlier MOVE; otherwise the
                // header is hidden again.
                if (tv_header.getVisibility() == VISIBLE && enough && mListener != null) {
                    refreshing = true;
                    tv_header.setText("正在刷新...");
                    mListener.onRefresh();
                } else {
                    tv_header.setVisibility(GONE);
                }
                break;
            // ACTION_CANCEL and any other action hide the header.
            default:
                tv_header.setVisibility(GONE);
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void loadMore() {
        if (pullLoad && !loading && !noMore && mListener != null) {
            loading = true;
            tv_footer.setText("正在加载...");
            mListener.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        loadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 有数据行且脚已露出
        if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount() && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
