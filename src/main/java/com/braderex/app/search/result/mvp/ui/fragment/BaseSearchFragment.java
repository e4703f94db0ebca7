/*
 * Shared base for the search result list pages. It supplies a common layout with sort, rank, price
 * and screen controls, a RecyclerView and a pull-to-refresh container. initWidget first gives the
 * list an empty-state view and the adapter from createAdapter. It then wires the refresh layout so
 * pull-down calls refreshData and pull-up calls loadMoreData. Subclasses provide those three
 * methods, and the presenter arrives through field injection.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.lib.pub.widget.TipsViewFactory;
import com.braderex.app.search.R;
import com.braderex.app.search.R2;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.mvp.BasePresenter;
import com.zhy.android.percent.support.PercentLinearLayout;

import javax.inject.Inject;

public abstract class BaseSearchFragment<Presenter extends BasePresenter> extends BaseMvpFragment<Presenter> {
    @BindView(R2.id.tv_search_good_sort)
    TextView tvSort;
    @BindView(R2.id.tv_search_good_rank)
    TextView tvRank;
    @BindView(R2.id.ll_search_good_price)
    PercentLinearLayout llPrice;
    @BindView(R2.id.tv_search_good_screen)
    TextView tvScreen;
    @BindView(R2.id.iv_search_good_screen)
    ImageView ivScreen;
    @BindView(R2.id.ll_search_good_screen)
    PercentLinearLayout llScreen;
    @BindView(R2.id.recycler_view)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R2.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R2.id.tv_search_good_price)
    TextView tvPrice;
    @BindView(R2.id.iv_search_good_price)
    ImageView ivPrice;
    /**
     * Filled by BaseSearchFragment_MembersInjector together with the base class's presenter field,
     * each from its own call to the same provider.
     */
    @Inject
    @Nullable
    protected Presenter presenter;


    @Override
    public int getLayoutId() {
        // Every subclass shares this layout unless it overrides the method.
        return R.layout.fragment_search_good;
    }

    @Override
    public void initWidget(View rootView) {
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The empty view is created without a parent, so it is first added to the RecyclerView's
     * parent to give it a place in the layout, and only then registered with the list.
     */
    protected void initRecyclerView() {
        //设置Recyclerview占位图
        View emptyView = new TipsViewFactory(AppContext.getContext()).getEmptyView();
        ((ViewGroup) recyclerView.getParent()).addView(emptyView);
        recyclerView.setEmptyView(emptyView);

        //设这动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置适配器
        recyclerView.setAdapter(createAdapter());
    }

    /**
     * The true passed to BGANormalRefreshViewHolder turns on the load-more footer that pull-up
     * relies on.
     */
    protected void initRefreshLayout() {
        // 设置代理
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-down refresh is handed straight to the subclass.
                refreshData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                loadMoreData();
                // Returns true on every pull, telling the layout a load has started; nothing here
                // tells the layout when there is no more data.
                return true;
            }
        });

        // 设置上拉加载、下拉刷新样式
        // 设置下拉刷新loading样式
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(AppContext.getContext(), true);
        // 给RefreshLayout设置ViewHolder
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Called from the refresh layout's pull-down callback.
     */
    protected abstract void refreshData();

    /**
     * Called from the refresh layout's pull-up callback.
     */
    protected abstract void loadMoreData();

    /**
     * Called once per initRecyclerView, and the returned adapter is set on the list directly.
     */
    protected abstract BaseQuickAdapter createAdapter();
}
