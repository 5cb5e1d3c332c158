/*
 * Lets a row's top view slide left over a button view beneath it. Touches are tracked in both
 * intercept and touch handling. Once a mostly horizontal move passes the touch slop, this layout
 * takes the event stream and shifts the top view's translationX. On release it snaps the view open
 * or closed.
 */
package com.synetec.keepcarhelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑行：第一个子 View 是靠右的操作按钮，最后一个子 View 是盖在上面的内容；
 * 横向拖动内容露出按钮，松手时按拖过一半与否打开或合上
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX, downY, startX;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        // Read from the laid-out width, so it is 0 before the first layout.
        return getChildAt(0).getWidth();
    }

    public boolean isOpen() {
        return content().getTranslationX() < 0;
    }

    public void open() {
        content().setTranslationX(-menuWidth());
    }

    public void close() {
        content().setTranslationX(0);
    }

    // 横向移动超过 touchSlop 且大于纵向时开始拖动，并不让列表拦截
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startX = content().getTranslationX();
            dragging = false;
        } else if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
            if (dragging) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Until a drag starts, children such as the content get the touches, so taps on them still
        // work.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped to between -menuWidth and 0: with a 200px menu, a start of 0 and a
                    // 150px leftward move, translation is -150.
                    content().setTranslationX(Math.max(-menuWidth(), Math.min(0, startX + ev.getX() - downX)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A drag past half the menu opens it fully: -150 < -100 opens to -200, while
                    // -80 closes.
                    if (content().getTranslationX() < -menuWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                break;
        }
        // Always returns true, so after a DOWN reaches here the rest of the gesture follows.
        return true;
    }
}
