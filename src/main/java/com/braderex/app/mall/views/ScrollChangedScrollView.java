/*
 * ScrollView that forwards each scroll change to a listener and detects when scrolling stops.
 * Every change reports idle false and reschedules one delayed check, so the check, which reports
 * idle true, runs only once no change has come for IDLE_DELAY ms.
 */
package com.braderex.app.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener of every scroll change, and that the scrolling has stopped
 * (no change for a short while), e.g. to move the title tabs of a long page along.
 */
public class ScrollChangedScrollView extends ScrollView {

    /**
     * Milliseconds without a scroll change before the view counts as idle.
     */
    private static final long IDLE_DELAY = 100;

    private ScrollViewListener scrollViewListener;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // The listener is read again when the check runs, so clearing it after a post stops
            // the report.
            if (scrollViewListener != null) {
                scrollViewListener.onScrollIdle(true);
            }
        }
    };

    public ScrollChangedScrollView(Context context) {
        super(context);
    }

    public ScrollChangedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // With no listener nothing is posted, so idle tracking starts only at the first change
        // after a listener is set.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, x, y, oldX, oldY);
            scrollViewListener.onScrollIdle(false);
            // Removing before posting keeps a single pending check. Changes at 0, 40 and 80 ms
            // leave only the check due at 180 ms.
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, IDLE_DELAY);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged2(ScrollView scrollView, int x, int y, int oldX, int oldY);

        void onScrollIdle(boolean idle);
    }
}
