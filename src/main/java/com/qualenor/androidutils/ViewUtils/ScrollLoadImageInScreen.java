/*
 * Scroll listener for list views that records the visible item range and reports it to a
 * ScrollStateChangedListener once scrolling stops. It also calls that listener when the end of the
 * list, or a point near it, comes into view; near means within the listener's reciprocal position
 * of the total item count.
 */
package com.qualenor.androidutils.ViewUtils;

import android.widget.AbsListView;

public class ScrollLoadImageInScreen implements AbsListView.OnScrollListener {

    private int startPosition;

    private int endPosition;

    private int pageSize;

    private ScrollStateChangedListener scrollStateChangedListener;

    public ScrollLoadImageInScreen(ScrollStateChangedListener scrollStateChangedListener, int pageSize) {
        this.pageSize = pageSize;
        this.scrollStateChangedListener = scrollStateChangedListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        startPosition = firstVisibleItem;
        // endPosition is exclusive, one past the last visible item.
        endPosition = firstVisibleItem + visibleItemCount;
        if (scrollStateChangedListener != null) {
            // Nothing is reported for an empty list or for one whose items all fit on screen.
            if (totalItemCount == 0 || visibleItemCount == totalItemCount) {
                return;
            }
            // With 50 items and reciprocal position 5, first 40 with 6 visible reaches 46, which
            // is at least 45, so reciprocalPositionVisiled fires; first 44 with 6 visible reaches
            // 50, so lastPositionVisiled fires instead. Either fires on every scroll callback
            // while its condition holds.
            if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                scrollStateChangedListener.lastPositionVisiled(
                        scrollStateChangedListener.getReciprocalPosition(), totalItemCount);
            } else if (firstVisibleItem + visibleItemCount >= totalItemCount
                    - scrollStateChangedListener.getReciprocalPosition()) {
                scrollStateChangedListener.reciprocalPositionVisiled(
                        scrollStateChangedListener.getReciprocalPosition(), totalItemCount);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollStateChangedListener != null) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Reports the range recorded by the most recent onScroll.
                scrollStateChangedListener.ScrollStateChanged(startPosition, endPosition);
            }
        }
    }
}
