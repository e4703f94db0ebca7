package com.braderex.app.lib.pub.recyclerview.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;

/**
 * desc：自定义LoadMoreView控件
 */

public abstract class LoadMoreView {
    /**
     * Only these four values change the views in convert(); any other status leaves them as they
     * are.
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAIL = 3;
    public static final int STATE_END = 4;
    /**
     * 加载更多状态的记录值
     */
    private int loadMoreStatus = 1;


    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * Exactly one of the loading, fail and end views is shown per state. STATE_DEFAULT hides all
     * three.
     */
    public void convert(BaseViewHolder helper) {
        switch (loadMoreStatus) {
            case STATE_LOADING:
                setLoadingVisible(helper, true);
                setLoadFailVisible(helper, false);
                setLoadEndVisible(helper, false);
                break;
            case STATE_DEFAULT:
                setLoadingVisible(helper, false);
                setLoadFailVisible(helper, false);
                setLoadEndVisible(helper, false);
                break;
            case STATE_FAIL:
                setLoadingVisible(helper, false);
                setLoadFailVisible(helper, true);
                setLoadEndVisible(helper, false);
                break;
            case STATE_END:
                setLoadingVisible(helper, false);
                setLoadFailVisible(helper, false);
                setLoadEndVisible(helper, true);
                break;
            default:
                break;
        }
    }

    private void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }

    private void setLoadFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadFailViewId(), visible);
    }

    private void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        // An end view id of 0 means this layout has no end view, so it is skipped. The loading and
        // fail ids get no such check.
        int loadEndId = getLoadEndViewId();
        if (loadEndId != 0) {
            holder.setVisible(loadEndId, visible);
        }

    }

    private boolean loadMoreEndGone = false;

    /**
     * Set whether the load end view is gone.
     *
     * @param gone if true,ui is hidden , otherwise is show the end ui .
     */
    public final void setLoadMoreEndGone(boolean gone) {
        this.loadMoreEndGone = gone;

    }

    /**
     * With no end view (id 0) this is always true, whatever was passed to setLoadMoreEndGone.
     */
    public final boolean isLoadMoreEndGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadMoreEndGone;
    }

    /**
     * @deprecated Replace to isLoadMoreEndGone()
     */
    @Deprecated
    public boolean isLoadMoreEndGoneFlag() {
        // Returns the raw flag and ignores a missing end view.
        return loadMoreEndGone;
    }

    /**
     * load more layout
     *
     * @return Layout ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The ID of loading View Layout
     *
     * @return if 0 ，not visible
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * The ID of load fail View Layout
     *
     * @return if 0 ，not visible
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    /**
     * The ID of load end View Layout.
     *
     * @return if 0 ，not visible
     */
    @IdRes
    protected abstract int getLoadEndViewId();

}
