/*
 * Shows a paged, pull-to-refresh list of search results for the keyword taken from the host
 * activity's intent. onRefresh resets pageNo to 1 and onLoadMore increments it, and both call
 * lazyLoad to send one signed request with type 5, the keyword and the paging values. On page 1
 * the response replaces the items list; on later pages it is appended. The adapter renders that
 * same list and is notified after each change. Tapping a row copies its fields into an article
 * bean and opens a web page through the content module.
 */
package com.braderex.app.search.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.search.bean.SearchPostBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.base.fragment.BaseSwipeFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.adapter.SearchPostAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchPostFragment extends BaseSwipeFragment {

    private SearchPostAdapter adapter;

    /**
     * The adapter is built over this same list, so the list is only changed in place and
     * notifyDataSetChanged is then called.
     */
    List<SearchPostBean> items = new ArrayList<>();

    private String keyword = "";
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The keyword comes from the activity's intent, not from fragment arguments. A missing
        // extra leaves it null.
        keyword = getActivity().getIntent().getStringExtra("search_content");
    }

    @Override
    protected void lazyLoad() {
        // Every request goes through here with the current pageNo, so the refresh and load-more
        // paths differ only in the pageNo they set first.
        initRefresh();
    }

    private void initRefresh() {
        Map<String, Object> params = new ParamsBuilder()
                .add("type", 5)
                .add("keyword", keyword)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .toSignedMap();
        ServiceManager.getSearchModule().searchPosts(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<SearchPostBean>>unwrapResult())
                .subscribe(new CommonObserver<List<SearchPostBean>>() {
                    @Override
                    public void onSuccess(List<SearchPostBean> data) {
                        // An empty page is handled as an empty list, so refreshLayout is still
                        // ended and page 1 still clears items; after an empty load-more, pageNo
                        // stays advanced.
                        if (EmptyUtils.isEmpty(data)) {
                            data = new ArrayList<>();
                        }
                        // Page 1 ends the refresh spinner and replaces the list. Any later page
                        // ends the load-more spinner and appends, so after pages 1 and 2 of 20
                        // each the list holds 40 items.
                        if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                            items.clear();
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.endLoadingMore();
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new SearchPostAdapter(items);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(int viewPosition) {
                InformationBean.ArtListBean artBean = new InformationBean.ArtListBean();
                // viewPosition indexes items directly, which holds because the adapter renders
                // this same list.
                SearchPostBean postBean = items.get(viewPosition);
                artBean.setTitle(postBean.getTitle());
                artBean.setArtId(postBean.getId());
                artBean.setSummary(postBean.getSummary());
                artBean.setImageUrl(postBean.getImage());
                artBean.setAction(postBean.getAction());
                ContentModuleManager.openCustomWebWithData(getActivity(),null,3,artBean);

            }
        });
        return adapter;
    }

    @Override
    protected void onRefresh() {
        pageNo = 1;
        lazyLoad();
    }

    @Override
    protected void onLoadMore() {
        // pageNo is incremented before the request, so the next call to lazyLoad fetches the
        // following page. Since canLoadMore always returns true, load-more stays enabled after a
        // short or empty page.
        pageNo += 1;
        lazyLoad();
    }

    @Override
    protected boolean canLoadMore() {
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
    }
}
