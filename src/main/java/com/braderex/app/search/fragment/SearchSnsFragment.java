/*
 * Shows one search category's results as a paged, swipe-refreshable list. The keyword comes from
 * the host activity's intent in initView, and each refresh or load-more runs one request through
 * initRefresh, whose onSuccess replaces or extends snsResults. pageNo is the shared state:
 * onRefresh resets it to 1, onLoadMore derives it from the rows held, and onSuccess reads it to
 * pick which indicator to stop and whether to clear. Item clicks open the row's https URL.
 */
package com.braderex.app.search.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchSnsBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.base.fragment.BaseSwipeFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.adapter.SearchSnsAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchSnsFragment extends BaseSwipeFragment{
    private SearchSnsAdapter searchAdapter;
    List<SearchSnsBean> snsResults = new ArrayList<>();
    private String keyword = "";
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Replaces the "" default; getStringExtra gives null when the extra is missing, and that
        // null is then sent as the keyword.
        keyword = getActivity().getIntent().getStringExtra("search_content");
    }

    @Override
    protected void lazyLoad() {
        // Every request (the first lazy load, a refresh or a load more) goes through this one
        // path, so pageNo must be set before the call.
        initRefresh();

    }

    private void initRefresh() {

        // The type 6 value is fixed, while keyword and the paging fields are read when the map is
        // built; the map comes from toSignedMap.
        Map<String, Object> params = new ParamsBuilder()
                .add("type", 6)
                .add("keyword", keyword)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .toSignedMap();
        // The subscription is bound to the fragment lifecycle first, then unwrapResult yields the
        // List handed to onSuccess, the only callback overridden here.
        ServiceManager
                .getSearchModule()
                .searchSns(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<SearchSnsBean>>() {
                    @Override
                    public void onSuccess(List<SearchSnsBean> data) {
                        // A null or empty page still ends the indicator, and on page 1 clears the list.
                        if (!EmptyUtils.isEmpty(data)) {
                            // pageNo, read when the reply arrives, decides whether this page
                            // replaces the list or is appended to it.
                            if (pageNo == 1) {
                                refreshLayout.endRefreshing();
                                snsResults.clear();
                                snsResults.addAll(data);
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.endLoadingMore();
                                snsResults.addAll(data);
                                searchAdapter.notifyDataSetChanged();
                            }
                        } else if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                            snsResults.clear();
                            searchAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.endLoadingMore();
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {

        // The adapter is given snsResults itself; onSuccess changes that list and then calls
        // notifyDataSetChanged.
        searchAdapter = new SearchSnsAdapter(snsResults);
        searchAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // pos indexes snsResults, so the list and the adapter rows must stay in step.
                ContentModuleManager.openBbsWebView(getActivity(), snsResults.get(pos).getAction().getHttpsurl());
            }
        });

        return searchAdapter;
    }

    @Override
    protected void onRefresh() {
        pageNo = 1;
        lazyLoad();
    }

    @Override
    protected void onLoadMore() {
        // Integer division: with 40 rows held, 40 / 20 + 1 asks for page 3.
        pageNo = snsResults.size() / pageSize + 1;
        lazyLoad();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        return dividerItemDecoration;
    }

    @Override
    protected boolean canLoadMore() {
        // Load more is offered even after a page came back empty.
        return true;
    }


}
