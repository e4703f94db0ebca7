/*
 * RecyclerView that swaps visibility with a separate empty view. When its adapter has no items, it
 * hides itself and shows that view; once items exist, it does the reverse. An observer on the
 * current adapter re-checks the count after changes, inserts and removes. setAdapter and
 * setEmptyView also re-check, so either one may be called first.
 */
package com.braderex.app.lib.pub.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扩展RecyclerView以支持emptyView功能
 */

public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;

    /**
     * Only these callbacks are overridden, since range changes and moves leave the item count as
     * it was.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            updateEmptyState();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // The old adapter is unhooked first, or its later changes would still toggle the views.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        updateEmptyState();
    }

    /**
     * 为RecyclerView设置需要显示的emptyView
     * <br>
     *
     * @param emptyView 需要显示的emptyView
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // The empty view takes the RecyclerView's own layout params, and emptyView must not be
        // null here.
        emptyView.setLayoutParams(getLayoutParams());
        updateEmptyState();
    }

    /**
     * emptyView的显示逻辑：<br>
     * 1.RecyclerView的Adapter不为空<br>
     * 2.显示的条目为0<br>
     * 两个条件都满足，emptyView才显示
     */
    void updateEmptyState() {
        // Until both an empty view and an adapter are set, neither view's visibility is touched.
        if (emptyView != null && getAdapter() != null) {
            final boolean showEmptyView = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(showEmptyView ? VISIBLE : GONE);
            setVisibility(showEmptyView ? GONE : VISIBLE);
        }
    }
}
