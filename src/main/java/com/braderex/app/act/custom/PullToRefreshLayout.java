/*
 * Watches every touch gesture on its way to the children and, on finger up, decides whether it was
 * a pull down or a pull up. The first child implementing Pullable says whether its content can be
 * pulled that way. If it can, that direction's switch is on and no refresh is running, the layout
 * marks itself refreshing and calls onRefresh or onLoadMore. It then ignores further pulls until
 * the caller calls refreshFinish.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 下拉刷新、上拉加载的容器：内容视图(实现 Pullable)在顶部时下拉超过阈值触发 onRefresh，在底部时上拉触发
 * onLoadMore；调用方在数据回来后调用 refreshFinish(0 成功，其它失败)结束本次刷新
 */
public class PullToRefreshLayout extends RelativeLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private OnRefreshListener onRefreshListener;
    private boolean canPullDown = true;
    private boolean canPullUp = true;
    private boolean refreshing;
    private float downY;
    private final int threshold;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pull must travel more than four times the system touch slop, so a slop of 8 px gives a
        // threshold of 32 px.
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setIsCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public void setIsCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    /** 结束刷新或加载 */
    public void refreshFinish(int refreshResult) {
        // Clearing the flag lets the next qualifying pull start a new refresh or load.
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive dy is a downward drag, and only the start and end points count. Down is
                // checked first, so one gesture triggers at most one callback.
                float dy = ev.getY() - downY;
                Pullable content = pullable();
                if (!refreshing && onRefreshListener != null && content != null) {
                    if (dy > threshold && canPullDown && content.canPullDown()) {
                        refreshing = true;
                        onRefreshListener.onRefresh(this);
                    } else if (-dy > threshold && canPullUp && content.canPullUp()) {
                        refreshing = true;
                        onRefreshListener.onLoadMore(this);
                    }
                }
                break;
            default:
                break;
        }
        // The event is passed on to the children in every case, so the content still scrolls
        // normally during a pull.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the first Pullable child in child order, or null when there is none, in which case
     * no callback fires.
     */
    private Pullable pullable() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Pullable) {
                return (Pullable) child;
            }
        }
        return null;
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
