/*
 * Runs the same paged flow for another search category: the intent keyword, pageNo and wikiResults
 * are shared by initRefresh, onRefresh, onLoadMore and the adapter, with a page-1 reply replacing
 * the list and later pages appending. It differs in the fixed request type, 4, and in the click,
 * which copies the row into an EncyclopediaBean.BaikeListBean and opens it through
 * openCustomWebWithData.
 */
package com.braderex.app.search.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.EncyclopediaBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchWikiBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.base.fragment.BaseSwipeFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.adapter.SearchWikiAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchWikiFragment extends BaseSwipeFragment{
    private SearchWikiAdapter searchAdapter;
    List<SearchWikiBean> wikiResults = new ArrayList<>();
    private String keyword = "";
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Overwrites the "" default; a missing extra gives null, which is then sent as the
        // keyword.
        keyword = getActivity().getIntent().getStringExtra("search_content");
    }

    @Override
    protected void lazyLoad() {
        // Single entry for the first load, refresh and load more; callers set pageNo first.
        initRefresh();

    }

    private void initRefresh() {

        // Only type and the service call differ from the sibling fragment's request; keyword,
        // pageNo and pageSize are read when the map is built.
        Map<String, Object> params = new ParamsBuilder()
                .add("type", 4)
                .add("keyword", keyword)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .toSignedMap();
        // bindToLifecycle comes before unwrapResult, so the lifecycle binding applies to the raw
        // response stream, and onSuccess gets the unwrapped list.
        ServiceManager
                .getSearchModule()
                .searchWiki(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<SearchWikiBean>>() {
                    @Override
                    public void onSuccess(List<SearchWikiBean> data) {
                        // A null or empty page ends the indicator, and on page 1 clears the list.
                        if (!EmptyUtils.isEmpty(data)) {
                            // Page 1 stops the refresh indicator and replaces the rows; later
                            // pages stop the load-more indicator and append.
                            if (pageNo == 1) {
                                refreshLayout.endRefreshing();
                                wikiResults.clear();
                                wikiResults.addAll(data);
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.endLoadingMore();
                                wikiResults.addAll(data);
                                searchAdapter.notifyDataSetChanged();
                            }
                        } else if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                            wikiResults.clear();
                            searchAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.endLoadingMore();
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {

        // Built over wikiResults itself, which onSuccess mutates before notifyDataSetChanged.
        searchAdapter = new SearchWikiAdapter(wikiResults);
        searchAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Copies four fields of the clicked row into the bean the content screen takes;
                // pos must index wikiResults.
                EncyclopediaBean.BaikeListBean item = new EncyclopediaBean.BaikeListBean();
                SearchWikiBean dataItem = wikiResults.get(pos);
                item.setAction(dataItem.getAction());
                item.setTitle(dataItem.getTitle());
                item.setBrief(dataItem.getBrief());
                item.setBaikeId(dataItem.getId());
                // The null second argument and the fixed 2 are passed as they stand;
                // SearchResultAllHelper opens wiki rows with the same call and values.
                ContentModuleManager.openCustomWebWithData(getActivity(), null, 2, item);

            }
        });

        return searchAdapter;
    }

    @Override
    protected void onRefresh() {
        // Resetting to 1 makes onSuccess clear wikiResults before adding the reply.
        pageNo = 1;
        lazyLoad();
    }

    @Override
    protected void onLoadMore() {
        // The page after the rows shown, so a failed page is asked for again.
        pageNo = wikiResults.size() / pageSize + 1;
        lazyLoad();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        return dividerItemDecoration;
    }

    @Override
    protected boolean canLoadMore() {
        // Always true, so the base class may request more after an empty page.
        return true;
    }


}
