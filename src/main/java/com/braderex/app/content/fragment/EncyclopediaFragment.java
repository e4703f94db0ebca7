/*
 * Shows a paged list of encyclopedia entries from the content module. lazyLoad, onRefresh and
 * onLoadMore all end in initRefresh, which requests the page held in pageNo, so callers set pageNo
 * first: onRefresh resets it to 1 and onLoadMore increments it. The response callbacks branch on
 * that same pageNo to replace or append to items, the list shared with the adapter from
 * createAdapter. A row click opens a web page carrying that row's bean.
 */
package com.braderex.app.content.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braderex.app.content.adapter.EncyclopediaAdapter;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.EncyclopediaBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.base.fragment.BaseSwipeFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.util.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EncyclopediaFragment extends BaseSwipeFragment {


    /**
     * 1-based page index sent with each request; on page 1 the response replaces items, and any
     * higher page appends to them.
     */
    private int pageNo = 1;

    private int pageSize = 15;

    /**
     * Category sent to the server, filled from the arguments in initView.
     */
    private String typeId = "";

    private EncyclopediaAdapter adapter;

    /**
     * List shared with the adapter; it is cleared and filled in place and never reassigned, so the
     * adapter keeps seeing the current data.
     */
    private List<EncyclopediaBean.BaikeListBean> items = new ArrayList<>();

    /**
     * Entries of the latest response, read only inside onSuccess.
     */
    private List<EncyclopediaBean.BaikeListBean> baikeList;

    /**
     * Stores typeId in the arguments bundle, which initView reads back.
     */
    public static EncyclopediaFragment newInstance(String typeId) {
        EncyclopediaFragment fragment = new EncyclopediaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        typeId = getArguments().getString("typeId");
    }

    @Override
    protected void lazyLoad() {
        initRefresh();
    }

    private void initRefresh() {

        // "-1" is sent as an empty typeId; the field itself is overwritten, so later requests also
        // send it empty.
        if ("-1".equals(typeId)) {
            typeId = "";
        }

        // Signed query; for example, a first refresh sends pageNo 1, pageSize 15, vector 0 and the
        // current typeId.
        Map<String, Object> map = new ParamsBuilder()
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("vector", 0)
                .add("typeId", typeId)
                .toSignedMap();

        ServiceManager.getContentModule().getEncyclopediaIndex(map)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<EncyclopediaBean>unwrapResult())
                .compose(new DialogTransformer(this.getActivity()).<EncyclopediaBean>withLoadingDialog())
                .subscribe(new CommonObserver<EncyclopediaBean>() {
                    @Override
                    public void onSuccess(EncyclopediaBean result) {

                        baikeList = result.getBaikeList();

                        // A null or empty later page ends loading more. An empty page 1 calls b()
                        // and clears items.
                        if (!EmptyUtils.isEmpty(baikeList)) {

                            // Page 1 replaces the list: a refresh returning 15 entries leaves
                            // exactly those 15 in items.
                            if (pageNo == 1) {
                                refreshLayout.endRefreshing();
                                items.clear();
                                items.addAll(baikeList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Later pages append: after two full pages of 15, items holds 30.
                                refreshLayout.endLoadingMore();
                                items.addAll(baikeList);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                            items.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // Uses the same pairing as onSuccess: b() for page 1, d() for later pages;
                        // a failed later page steps pageNo back so it is requested again.
                        if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                            pageNo--;
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new EncyclopediaAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the web view with code 2 and the clicked bean, cast to Serializable.
                ContentModuleManager.openCustomWebWithData(EncyclopediaFragment.this.getActivity(), null, 2,
                        (Serializable) items.get(position));
            }
        });
        return adapter;
    }

    @Override
    protected void onRefresh() {
        // Back to page 1, so the response replaces items rather than appending.
        pageNo = 1;
        initRefresh();
    }

    @Override
    protected boolean canLoadMore() {
        // Load-more is always on; an empty later page just ends the load-more state.
        return true;
    }

    @Override
    protected void onLoadMore() {
        // Raised before the request because initRefresh reads pageNo; from 1 it asks for page 2.
        pageNo++;
        initRefresh();
    }
}
