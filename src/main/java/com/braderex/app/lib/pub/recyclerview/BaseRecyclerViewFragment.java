/*
 * Base fragment that puts a pull-to-refresh layout around a RecyclerView, builds the list from
 * hooks that subclasses override, and drives a list presenter through refresh and paging.
 * initWidget must run before initData. initWidget finds the views and builds the adapter. initData
 * then creates the factory for status views and posts the first refresh, which shows the loading
 * view and asks the presenter for data. The presenter answers through onRefreshSuccess,
 * onLoadMoreSuccess and canLoadMore, which share pageNo and hasMore with onLoadMoreRequested. Item
 * clicks become typed callbacks, and positions with no item are skipped.
 */
package com.braderex.app.lib.pub.recyclerview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.lib.pub.R;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.lib.pub.widget.TipsViewFactory;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.mvp.BaseListPresenter;
import com.braderex.common.basic.mvp.BaseListView;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * RecyclerView的基类
 */

public abstract class BaseRecyclerViewFragment<Presenter extends BaseListPresenter, Model>
        extends BaseMvpFragment<Presenter>
        implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.OnItemClickListener ,BaseQuickAdapter.OnItemLongClickListener ,BaseQuickAdapter.RequestLoadMoreListener ,BaseListView<Model> {
    /**
     * Type codes passed to onStatusViewShown, so a subclass can tell which status view was just
     * set.
     */
    protected static final int LOADING_VIEW_TYPE = 1;
    protected static final int EMPTY_VIEW_TYPE = 2;
    protected static final int NET_ERROR_VIEW_TYPE = 3;

    protected BGARefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;

    @Inject
    @Nullable
    protected Presenter presenter;

    /**
     * Page number handed to the presenter on the next load-more. It is read and then incremented,
     * and a refresh that does not show the empty view sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Last value reported through canLoadMore. While it is false, onLoadMoreRequested never calls the presenter.
     */
    private boolean hasMore = true;

    private TipsViewFactory tipsViewFactory;

    @Override
    public int getLayoutId() {
        return R.layout.pub_layout_base_recyclerview;
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        refreshLayout = (BGARefreshLayout) findView(R.id.rl_refresh);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        adapter = createAdapter();

        // createAdapter must return an adapter, because every later step and callback uses it
        // without a null check.
        if (adapter == null) {
            throw new RuntimeException("adapter for recycler view can not be null");
        }

        recyclerView.setLayoutManager(createLayoutManager());

        // createItemDecoration returns null by default, and then no decoration is added.
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        // The fragment itself receives clicks, long clicks and load-more requests from the
        // adapter.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnItemLongClickListener((BaseQuickAdapter.OnItemLongClickListener) this);
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.bindToRecyclerView(recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(createRefreshViewHolder());
    }

    protected BGARefreshViewHolder createRefreshViewHolder() {
        return new BGANormalRefreshViewHolder(mContext, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading, empty and error views come from this factory, so showLoadingView and the
        // other status methods must not run before this line.
        tipsViewFactory = new TipsViewFactory(getContext());
        // Posted, so the first refresh runs from the view's message queue after initData has
        // returned.
        refreshLayout.post(this::refreshData);
    }

    private void refreshData() {
        // Unlike onBGARefreshLayoutBeginRefreshing, this path also puts the loading view in place.
        showLoadingView();
        // Load-more stays off from here until canLoadMore(true) turns it on again.
        adapter.setEnableLoadMore(false);
        // mPresenter is the base class field. When it is null, the refresh request is skipped.
        if (mPresenter != null) {
            mPresenter.onRefreshing();
        }
    }

    @Override
    public void onRefreshSuccess(List<Model> models) {
        // Ends the pull animation in both branches below.
        refreshLayout.endRefreshing();
        // The empty view appears only when models is null or empty and adapter.getData() also holds no
        // items. An empty response with existing items keeps them.
        if (EmptyUtils.isEmpty(models) && adapter.getData().size() == 0) {
            showEmptyView();
        } else {
            if (!EmptyUtils.isEmpty(models)) {
                adapter.setNewData(models);
            }

            // Only this branch resets paging. After a refresh that shows the empty view, pageNo
            // keeps whatever value it had.
            pageNo = 1;
        }
    }

    @Override
    public void onLoadMoreSuccess(List<Model> models) {
        // A null or empty page adds nothing, but adapter.loadMoreComplete() still runs.
        if (models != null && models.size() > 0) {
            // Cast to a raw Collection because adapter is held as a raw type.
            adapter.addData((Collection) models);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void canLoadMore(boolean hasMore) {
        // A refresh never resets this; only a later canLoadMore call can turn paging back on.
        this.hasMore = hasMore;
        if (!hasMore) {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoadingView() {
        showStatusView(createLoadingView(), LOADING_VIEW_TYPE);
    }

    @Override
    public void showEmptyView() {
        showStatusView(createEmptyView(), EMPTY_VIEW_TYPE);
    }

    @Override
    public void showNetErrorView() {
        showStatusView(createNetErrorView(), NET_ERROR_VIEW_TYPE);
    }

    /**
     * Returns the RecyclerView's direct parent, or null while it has none.
     */
    public ViewGroup getRecyclerViewParent() {
        return (ViewGroup) recyclerView.getParent();
    }

    private void showStatusView(View statusView, int viewType) {
        // A create*View hook may return null to skip that state: nothing is set and
        // onStatusViewShown is not called.
        if (statusView != null) {
            adapter.setEmptyView(statusView);
            onStatusViewShown(statusView, viewType);
        }
    }


    @Override
    public void showErrorMsg(String errorMsg) {
        SimpleToast.showToast(errorMsg);
    }

    protected View createLoadingView() {
        return tipsViewFactory.getLoadingView();
    }

    protected View createEmptyView() {
        return tipsViewFactory.getEmptyView();
    }

    protected View createNetErrorView() {
        return tipsViewFactory.getErrorView();
    }

    /**
     * Default is a vertical linear list; subclasses override this for grids or other layouts.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /**
     * Load-more from the refresh layout is declined; paging goes through onLoadMoreRequested instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh pauses paging as refreshData does, but the current rows or status view
        // stay on screen.
        adapter.setEnableLoadMore(false);
        if (mPresenter != null) {
            mPresenter.onRefreshing();
        }
    }

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMoreRequested() {
        if (!hasMore) {
            adapter.loadMoreEnd(false);
            return;
        }
        if (mPresenter != null) {
            // Post-increment, so the presenter gets the current value. After a refresh, pageNo is
            // 1, so the first request passes 1 and the second passes 2. pageNo advances when the
            // request is sent, not when its data arrives.
            mPresenter.onLoadMore(pageNo++);
        }
    }

    /**
     * 条目长按的回调
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the fragment's own adapter field rather than the adapter parameter.
        // A null item skips the callback.
        Model mode  =(Model) this.adapter.getItem(position);
        if (mode!=null)
            onItemLongClicked(mode, position);
        // Always returns false, whatever onItemLongClicked does.
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Model model = (Model) this.adapter.getItem(position);
        if (model != null) {
            onItemClicked(model, position);
        }

    }
    /**
     * 获取RecyclerView的ItemDecoration对象
     *
     * @return RecyclerView.ItemDecoration实例对象
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * viewType is LOADING_VIEW_TYPE, EMPTY_VIEW_TYPE or NET_ERROR_VIEW_TYPE, matching the
     * statusView passed in.
     */
    protected void onStatusViewShown(View statusView, int viewType) {
        // 显示状态 view 之后的回调
    }
    /**
     * 创建adapter
     */
    protected abstract  BaseQuickAdapter createAdapter();

    /**
     * Called only with a non-null item, from onItemClick.
     */
    protected abstract void onItemClicked(Model model, int position);

    protected void onItemLongClicked(Model model, int position) {
        // 条目长按的回调，默认不处理
    }


}
