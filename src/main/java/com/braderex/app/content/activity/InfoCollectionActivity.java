/*
 * Shows the articles returned by collectInformation as a paged list, with refresh and load-more
 * driven by the swipe base class. loadData and loadMoreData set pageNo and call queryData. On page
 * 1 its callback replaces the shared infoList; on later pages it appends to it, then redraws
 * through the adapter that wraps that same list. A CollectEvent posted on EventBus reloads from
 * the first page, with registration tied to onCreate and onDestroy.
 */
package com.braderex.app.content.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.content.adapter.InfoCollectionAdapter;
import com.braderex.app.content.event.CollectEvent;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseSwipeActivity;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/content/InfoCollectionActivity")
public class InfoCollectionActivity extends BaseSwipeActivity {

    /**
     * Shared with the adapter and only changed in place, never reassigned, so notifyDataSetChanged
     * always redraws the data just loaded.
     */
    private List<InformationBean.ArtListBean> infoList = new ArrayList<>();
    private InfoCollectionAdapter adapter;
    /**
     * 1-based page the next queryData asks for; each request uses a page size of 10.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("资讯收藏");
        queryData();
        EventBus.getDefault().register(this);
    }

    private void queryData() {

        Map<String, Object> param  = new ParamsBuilder()
                .add("pageSize",10)
                .add("pageNo", pageNo)
                .toSignedMap();
        ServiceManager.getContentModule().collectInformation(param)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<InformationBean.ArtListBean>>() {
                    @Override
                    public void onSuccess(List<InformationBean.ArtListBean> data) {
                        hideTips();
                        // Page 1 ends a refresh and replaces the list; any later page ends a
                        // load-more and appends, e.g. page 2 adds up to 10 items after the first
                        // 10.
                        if (pageNo == 1){
                            refreshLayout.endRefreshing();
                            infoList.clear();
                            infoList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }else {
                            refreshLayout.endLoadingMore();
                            infoList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onHttpError(HttpRespException error) {
                        super.onHttpError(error);
                        if (pageNo == 1){
                            refreshLayout.endRefreshing();
                        }else {
                            refreshLayout.endLoadingMore();
                            // Stepping back after a failed load-more makes the next load-more ask
                            // for the same page, e.g. a failed page 3 resets pageNo to 2, and the
                            // next attempt requests 3 again.
                            pageNo -= 1;
                        }
                        showErrorTips();
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter is kept in a field because queryData's callbacks call notifyDataSetChanged
        // on it, so it must exist before the first response arrives.
        adapter = new InfoCollectionAdapter(this, infoList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the tapped bean by its position in infoList, which matches the adapter's
                // rows because both use the same list.
                ContentModuleManager.openCustomWebWithData(InfoCollectionActivity.this,null,3,(Serializable) infoList.get(position));

            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        pageNo = 1;
        queryData();
    }

    @Override
    protected void loadMoreData() {
        pageNo += 1;
        queryData();
    }

    @Override
    protected boolean hasMoreData() {
        // Always true, so load-more is never switched off; a page past the end simply appends
        // nothing.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
