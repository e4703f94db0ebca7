/*
 * Follows the first visible row across onScroll calls and turns its movement into pixel deltas. A
 * touch scroll takes a snapshot of the first row's position, top and height. Each onScroll
 * compares the new first row against that snapshot, reports the delta and the running total, then
 * stores a new snapshot. Tracking stops when the list goes idle.
 */
package com.braderex.app.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * Reports how far a list has scrolled since the last call (delta, positive when the content moves
 * down) and in total, from the top of its first visible child.
 */
public class ListScrollDistanceCalculator implements AbsListView.OnScrollListener {

    private ScrollDistanceListener mScrollDistanceListener;
    private boolean mListScrollStarted;
    private int mFirstVisibleItem;
    private int mFirstVisibleHeight;
    private int mFirstVisibleTop;
    /**
     * Summed over every gesture and never reset.
     */
    private int mTotalScrollDistance;

    public void setScrollDistanceListener(ScrollDistanceListener listener) {
        mScrollDistanceListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view.getCount() == 0) {
            return;
        }
        // Only a touch scroll starts tracking. A fling that follows keeps it on, because only idle
        // clears the flag.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            mListScrollStarted = true;
            View first = view.getChildAt(0);
            if (first != null) {
                mFirstVisibleItem = view.getFirstVisiblePosition();
                mFirstVisibleTop = first.getTop();
                mFirstVisibleHeight = first.getHeight();
            }
        } else if (scrollState == SCROLL_STATE_IDLE) {
            mListScrollStarted = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        if (first == null || !mListScrollStarted) {
            return;
        }
        int top = first.getTop();
        int height = first.getHeight();
        int delta;
        // The old first row scrolled off the top, so the new first row began where the old one
        // ended. An old top of -90 and height of 100 give 10, and a new top of -5 gives a delta of
        // -15.
        if (firstVisibleItem > mFirstVisibleItem) {
            mFirstVisibleTop += mFirstVisibleHeight;
            delta = top - mFirstVisibleTop;
        } else if (firstVisibleItem < mFirstVisibleItem) {
            // A row appeared above, so its bottom edge stands where the old first row's top was.
            // With an old top of -10 and a new row at top -95, height 100, the delta is 5 - (-10)
            // = 15.
            top += height;
            delta = top - mFirstVisibleTop;
        } else {
            delta = top - mFirstVisibleTop;
        }
        mTotalScrollDistance += delta;
        if (mScrollDistanceListener != null) {
            mScrollDistanceListener.onScrollDistanceChanged(delta, mTotalScrollDistance);
        }
        mFirstVisibleTop = first.getTop();
        mFirstVisibleHeight = height;
        mFirstVisibleItem = firstVisibleItem;
    }

    public interface ScrollDistanceListener {
        void onScrollDistanceChanged(int delta, int totalDistance);
    }
}
