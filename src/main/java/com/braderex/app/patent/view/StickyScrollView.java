/*
 * A ScrollView that forwards each scroll position change, and the start and end of a touch, to one
 * optional listener. With no listener set it behaves as a plain ScrollView.
 */
package com.braderex.app.patent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView（详情页据此切换顶部 tab）
 */
public class StickyScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollView view, int x, int y, int oldx, int oldy);

        /** 手指按下（true）或抬起（false） */
        void onScrollTouchChanged(boolean isTouching);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops all callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollViewListener != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                scrollViewListener.onScrollTouchChanged(true);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                scrollViewListener.onScrollTouchChanged(false);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
