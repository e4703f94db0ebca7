/*
 * Adapts LoadMoreListView's two-method refresh listener to a single loadMore() callback:
 * setLoadMoreListener() wraps the given listener, ignores onRefreshing and passes each onLoadMore
 * straight through.
 */
package com.braderex.app.demandcentre.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滑到底部加载更多的列表(需求大厅、抢单大厅)：LoadMoreListView 的加载更多回调
 */
public class LoadListView extends LoadMoreListView {

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreListener(final OnLoadMoreListener listener) {
        setOnRefreshingListener(new OnRefreshingListener() {
            @Override
            public void onRefreshing() {
            }

            @Override
            public void onLoadMore() {
                // The listener given to setLoadMoreListener() is called as is on every load-more.
                listener.loadMore();
            }
        });
    }
}
