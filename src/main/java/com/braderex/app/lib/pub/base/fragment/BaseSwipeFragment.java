/*
 * A fragment base for a pull-to-refresh list. It binds a refresh layout, a list with an empty
 * view, and a tips container that overlays loading or error views. Pulling down calls onRefresh,
 * and pulling up calls onLoadMore only when canLoadMore allows it; subclasses close those states
 * with the endRefreshing and endLoadMore helpers. Subclasses supply the adapter and the load
 * logic, while the layout manager, decoration and empty view are hooks they can override.
 */
package com.braderex.app.lib.pub.base.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.pub.R;
import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.lib.pub.widget.TipsViewFactory;

/**
 * 默认下拉刷新 + RecyclerView列表碎片基类
 *
 */
@Deprecated
public abstract class BaseSwipeFragment extends BaseFragment {

    protected BGARefreshLayout refreshLayout;
    protected RecyclerViewEmptySupport recyclerView;
    protected FrameLayout tipsContainer;
    protected TipsViewFactory tipsViewFactory;

    protected int pageIndex;

    @Override
    protected int getLayoutId() {
        // The factory is created here because onCreateView calls getLayoutId before initView, and
        // both createEmptyView and the tips methods use it. activity is already set by onAttach at
        // this point.
        tipsViewFactory = new TipsViewFactory(activity);
        return R.layout.fragment_base_swipe;
    }

    @Override
    protected void initView(View view) {
        // The order matters: views are bound first, then refresh and list setup use those fields.
        initViews(view);
        initRefresh();
        initRecyclerView();
    }

    private void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerViewEmptySupport) view.findViewById(R.id.recycler_view);
        tipsContainer = (FrameLayout) view.findViewById(R.id.fl_tips_container);
    }

    private void initRefresh() {
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                BaseSwipeFragment.this.onRefresh();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The returned boolean tells the refresh layout whether a load-more started; it is
                // false whenever canLoadMore refuses.
                if (canLoadMore()) {
                    BaseSwipeFragment.this.onLoadMore();
                    return true;
                }
                return false;
            }
        });
        // The second constructor argument enables the loading-more view of this holder.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(activity, true);
        refreshLayout.setRefreshViewHolder(holder);
    }

    protected void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // createItemDecoration is called twice, so an override that builds a new object adds a
        // second instance, not the one that was checked.
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        View emptyView = createEmptyView();
        ((ViewGroup)recyclerView.getParent()).addView(emptyView);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is set last, after the layout manager, empty view and animator are in place.
        RecyclerView.Adapter adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    protected View createEmptyView() {
        return tipsViewFactory.getEmptyView();
    }

    protected void setPullDownRefreshEnable(boolean enable) {
        refreshLayout.setPullDownRefreshEnable(enable);
    }

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    protected void beginRefreshing() {
        refreshLayout.beginRefreshing();
    }

    protected abstract boolean canLoadMore();

    protected void endLoadMoreDelayed() {
        // Keeps the load-more footer shown for 1500 ms before closing it; the refreshing variant
        // below waits 1000 ms.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endLoadingMore();
            }
        }, 1500);
    }

    protected void endRefreshing() {
        refreshLayout.endRefreshing();
    }

    protected void endRefreshingDelayed() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endRefreshing();
            }
        }, 1000);
    }

    protected void showEmptyTips() {
        // A clickable container takes the touches itself, so the list behind it does not get them
        // while tips are shown.
        tipsContainer.setClickable(true);
        tipsContainer.removeAllViews();
        tipsContainer.addView(tipsViewFactory.getLoadingView());
    }

    protected void showErrorTips() {
        tipsContainer.setClickable(true);
        tipsContainer.removeAllViews();
        tipsContainer.addView(tipsViewFactory.getErrorView());
        // A tap on the error view starts a reload.
        tipsViewFactory.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    protected void hideTips() {
        // Making the container non-clickable again lets touches reach the list.
        tipsContainer.setClickable(false);
        tipsContainer.removeAllViews();
    }

    protected void reload() {
        // Shows the loading content and calls onRefresh directly, without the pull-down animation
        // that beginRefreshing would start.
        showEmptyTips();
        onRefresh();
    }
}
