/*
 * Shows a paged list of articles from the content module. lazyLoad, onRefresh and onLoadMore set
 * pageNo and call initRefresh, whose callbacks replace items on page 1 and append on later pages.
 * Around that flow, the empty view starts hidden and appears when page 1 comes back empty, every
 * success hides tips, a failed first page shows error tips, and an empty later page shows a toast.
 * A row click opens a web page with code 3 and that row's bean.
 */
package com.braderex.app.content.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braderex.app.content.adapter.InformationAdapter;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.base.fragment.BaseSwipeFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.util.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationFragment extends BaseSwipeFragment {


    /**
     * 1-based page index; on page 1 the response replaces items, and higher pages append.
     */
    private int pageNo = 1;

    private int pageSize = 15;

    /**
     * List shared with the adapter and changed only in place.
     */
    private List<InformationBean.ArtListBean> items = new ArrayList<>();

    /**
     * Category sent to the server, read from the arguments in initView.
     */
    private String typeId = "";

    /**
     * Entries of the latest response, read only in onSuccess.
     */
    private List<InformationBean.ArtListBean> artList;

    private InformationAdapter adapter;

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Needs arguments such as those set by newInstance; getArguments() returns null when none
        // were set.
        typeId = getArguments().getString("typeId");
        // The empty view starts hidden; only an empty first page shows it.
        createEmptyView().setVisibility(View.GONE);
    }

    /**
     * Stores typeId in the arguments bundle for initView to read.
     */
    public static InformationFragment newInstance(String typeId) {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRefresh() {

        // "-1" becomes an empty typeId and stays empty for later requests, since the field is
        // overwritten.
        if ("-1".equals(typeId)) {
            typeId = "";
        }

        // Signed query; for example, the second page sends pageNo 2, pageSize 15, vector 0 and the
        // typeId.
        Map<String, Object> map = new ParamsBuilder()
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("vector", 0)
                .add("typeId", typeId)
                .toSignedMap();

        ServiceManager.getContentModule().getInformationIndex(map)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<InformationBean>unwrapResult())
                .compose(new DialogTransformer(this.getActivity()).<InformationBean>withLoadingDialog())
                .subscribe(new CommonObserver<InformationBean>() {
                    @Override
                    public void onSuccess(InformationBean result) {

                        // Runs before any branch, so each successful response, even an empty one,
                        // hides tips.
                        hideTips();

                        artList = result.getArtList();

                        if (!EmptyUtils.isEmpty(artList)) {

                            // Page 1 replaces the list; for example, a refresh with 15 articles
                            // leaves exactly 15.
                            if (pageNo == 1) {
                                refreshLayout.endRefreshing();
                                items.clear();
                                items.addAll(artList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Later pages append; two full pages give 30 items.
                                refreshLayout.endLoadingMore();
                                items.addAll(artList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // With an empty result, later pages call d() and show a no-more-data
                            // toast. An empty page 1 calls b(), clears items and shows the
                            // empty view.
                            if (pageNo != 1) {
                                refreshLayout.endLoadingMore();
                                SimpleToast.showToast("暂无更多数据");
                            } else {
                                refreshLayout.endRefreshing();
                                items.clear();
                                adapter.notifyDataSetChanged();
                                createEmptyView().setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);

                        // Only a first-page failure shows error tips. A failed load-more
                        // calls d() and steps pageNo back so the page is requested again.
                        if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                            showErrorTips();
                        } else {
                            refreshLayout.endLoadingMore();
                            pageNo--;
                        }

                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new InformationAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the web view with code 3 and the clicked bean, cast to Serializable.
                ContentModuleManager.openCustomWebWithData(InformationFragment.this.getActivity(), null, 3,
                        (Serializable) items.get(position));
            }
        });
        return adapter;
    }

    @Override
    protected void lazyLoad() {
        initRefresh();
    }

    @Override
    protected void onRefresh() {
        // Back to page 1, so the response replaces items and can show the empty view.
        pageNo = 1;
        initRefresh();
    }

    @Override
    protected boolean canLoadMore() {
        // Load-more stays on; an empty later page only ends loading and shows the toast.
        return true;
    }

    @Override
    protected void onLoadMore() {
        // Raised before the request since initRefresh reads pageNo; from 2 it asks for page 3.
        pageNo++;
        initRefresh();
    }
}
