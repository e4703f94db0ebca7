// Stand-in for the (patched fork of the) handmark Android-PullToRefresh library: a vertical
// container around one refreshable view (PullToRefreshListView: a ListView). A pull down at the top
// (Mode PULL_FROM_START/BOTH) or a pull up at the end (PULL_FROM_END/BOTH) starts a refresh and
// calls the listener; onRefreshComplete/onLoadComplete end it; onFullLoad (the fork's "no more
// pages") stops the pull up until the next pull down.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /** the old name of PULL_FROM_END */
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private boolean mFullLoaded;
    private float mDownY;
    private final int mTouchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Starts a pull-down refresh as if the user had pulled. */
    public final void setRefreshing() {
        // Nothing is drawn or scrolled here: the library shows its header in the refreshing state
        // and calls the listener once that scroll ends, while this stub calls it at once.
        startRefresh(true);
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    /** The fork's end of a "load more". */
    public final void onLoadComplete() {
        mRefreshing = false;
    }

    /** The fork's "all pages loaded": no pull up until the next pull down. */
    public final void onFullLoad() {
        mRefreshing = false;
        mFullLoaded = true;
    }

    private void startRefresh(boolean fromStart) {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (fromStart) {
            mFullLoaded = false;
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (dy > mTouchSlop && mMode.showHeader() && isReadyForPullStart()) {
                    return true;
                }
                if (-dy > mTouchSlop && mMode.showFooter() && !mFullLoaded && isReadyForPullEnd()) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                // A release more than the touch slop from the down point starts a refresh in this
                // stub; the library also needs the pull to pass the loading layout's height, and
                // its layout follows the finger.
                float dy = event.getY() - mDownY;
                if (dy > mTouchSlop && mMode.showHeader()) {
                    startRefresh(true);
                } else if (-dy > mTouchSlop && mMode.showFooter() && !mFullLoaded) {
                    startRefresh(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
