/*
 * Shows one page of patent search results on the shared recycler-view fragment base, with its
 * presenter injected through Dagger. The result type and keyword arrive in the arguments bundle,
 * are kept in fields and are handed back through getPageNumber and getTitle from the list
 * contract. The fragment supplies the row adapter and custom loading, empty and network-error
 * views, and opens the patent detail screen when a row is tapped.
 */
package com.braderex.app.patent.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.patent.bean.SearchResultBean;
import com.braderex.app.lib.common.module.patent.router.PatentModuleManager;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment;
import com.braderex.app.patent.R;
import com.braderex.app.patent.di.component.DaggerPatentListComponent;
import com.braderex.app.patent.di.module.PatentListModule;
import com.braderex.app.patent.mvp.contract.PatentListContract;
import com.braderex.app.patent.mvp.presenter.PatentListPresenter;
import com.braderex.app.patent.mvp.ui.adapter.PatentListAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

/**
 * Registered with ARouter under this path, so the fragment can be looked up by that path string.
 */
@Route(path = "/patent/PatentSearchResultFragment")
public class PatentListFragment extends BaseRecyclerViewFragment<PatentListPresenter, SearchResultBean.DataBean> implements PatentListContract.View<SearchResultBean.DataBean> {

    // 搜索结果类型
    private int searchResultType;
    private String searchKey;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as its view; inject then sets the presenter on both
        // base classes, as the members injector does.
        DaggerPatentListComponent
                .builder()
                .appComponent(appComponent)
                .patentListModule(new PatentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle both fields keep their defaults, type 0 and a null keyword.
        if (bundle != null) {
            searchResultType = bundle.getInt("SEARCH_RESULT_TYPE");
            searchKey = bundle.getString("SEARCH_KEY");
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new PatentListAdapter();
    }


    @Override
    protected void onItemClicked(SearchResultBean.DataBean item, int position) {
        PatentModuleManager.navigatePatentQueryDetail(item.getId());
    }

    @Override
    protected View createLoadingView() {
        // Status layouts are inflated against the list's parent so its layout params apply, but
        // they are not attached here.
        return LayoutInflater.from(getContext()).inflate(R.layout.patent_list_loading, getRecyclerViewParent(), false);
    }

    @Override
    protected View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.patent_list_empty, getRecyclerViewParent(), false);
    }

    @Override
    protected View createNetErrorView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.patent_list_neterror, getRecyclerViewParent(), false);
    }

    @Override
    protected void onStatusViewShown(View view, int statusType) {
        // 1: loading view, 3: network error view
        if (statusType == 1) {
            ImageView image = view.findViewById(R.id.picture);
            AppContext.imageLoader().loadGif(getContext(), ImageConfigImpl
                    .builder()
                    .imageResouse(R.drawable.search_ing)
                    .imageView(image)
                    .build(), 1);
        } else if (statusType == 3) {
            view.findViewById(R.id.ll_sub_tip).setOnClickListener(this::onRetry);
        }
    }

    private void onRetry(View view) {
        mPresenter.onRefreshing();
    }

    @Override
    public int getPageNumber() {
        // Returns the result type read from the bundle rather than a paging counter.
        return searchResultType;
    }

    @Override
    public String getTitle() {
        return searchKey;
    }



}
