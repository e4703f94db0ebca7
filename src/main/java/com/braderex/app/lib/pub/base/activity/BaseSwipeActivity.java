/*
 * A base list screen: onCreate inflates a shared layout, wires pull-to-refresh to loadData and
 * pull-up to loadMoreData gated by hasMoreData, and sets a vertical linear layout with the adapter
 * from createAdapter. Subclasses supply those four methods. createAdapter runs inside this
 * onCreate, so it cannot rely on anything a subclass sets up after its own call to super.onCreate.
 * Retry after an error goes through the same loadData path as a pull.
 */
package com.braderex.app.lib.pub.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braderex.app.lib.pub.R;
import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 标题栏 + 下拉刷新 + RecyclerView 列表页基类（与 BaseSwipeFragment 相对的 Activity）
 */
public abstract class BaseSwipeActivity extends BaseTitleActivity {

    protected BGARefreshLayout refreshLayout;
    protected RecyclerViewEmptySupport recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the fragment layout, so it must contain a BGARefreshLayout with id refresh_layout
        // and a RecyclerViewEmptySupport with id recycler_view; otherwise the casts below fail.
        setContentView(R.layout.fragment_base_swipe);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerViewEmptySupport) findViewById(R.id.recycler_view);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The return value tells the layout whether a load started. False ends the pull
                // without loading, so hasMoreData must turn false once the last page is in.
                if (hasMoreData()) {
                    loadMoreData();
                    return true;
                }
                return false;
            }
        });
        // The second argument true enables the load-more view; without it, the load-more callback
        // above would not be reached by pulling up.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is set once here; later pages must update this same adapter rather than
        // replace it.
        recyclerView.setAdapter(createAdapter());
    }

    /** 列表的 adapter（可在此另设 LayoutManager 与分割线） */
    protected abstract RecyclerView.Adapter createAdapter();

    /** 下拉刷新：重新加载第一页 */
    protected abstract void loadData();

    /** 上拉加载下一页 */
    protected abstract void loadMoreData();

    protected abstract boolean hasMoreData();

    @Override
    protected void onRetry() {
        // The loading state is shown first, then the first page is reloaded through the same
        // loadData used by pull-to-refresh.
        showLoadingTips();
        loadData();
    }
}
