/*
 * Shows a pull-to-refresh list of hot items for one category and opens a tapped item's url in
 * WebActivity. The first page is fetched in onCreateView when the fragment is already visible, or
 * in setUserVisibleHint once it becomes visible and the context is set. Pull-down fetches page 1
 * again and pull-up appends the next page. All three requests go through HotListAPI with
 * categoryId, page and size, and each success passes the whole hotLists to setHotNews, which
 * rebuilds the list adapter; page and hotLists are the state these callbacks share.
 */
package com.braderex.app.act.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.HotListAPI;
import com.braderex.android.core.net.api.bean.HotList;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.HotListResp;
import com.braderex.app.R;
import com.braderex.app.act.WebActivity;
import com.braderex.app.act.adapter.HotListAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View view;
    private MyListView myListView_list;
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Page last requested: 1 after a load or refresh, raised by each pull-up and lowered again
     * when that pull-up fails.
     */
    private int page = 1;
    /**
     * Rows requested per page in every call.
     */
    private int size = 12;
    /**
     * Last tapped row; only onItemClick writes it.
     */
    private int position = 0;


    /**
     * Rows shown so far: null until a response arrives, replaced on load and refresh, and appended
     * to on load-more.
     */
    private List<HotList> hotLists;

    /**
     * Category sent with every request; only the one-argument constructor sets it, so the
     * no-argument constructor leaves it at 0.
     */
    private int categoryId;

    public HotFragment() {
    }

    @SuppressLint("ValidFragment")
    public HotFragment(int catid) {
        categoryId = catid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container, because the view returned from
        // onCreateView is added by the fragment manager.
        view = inflater.inflate(R.layout.hot_fragment, container, false);
        initViews();
        setRefreshListener();
        setOnClick();
        // A fragment created while hidden skips this and loads later through setUserVisibleHint.
        if (getUserVisibleHint()) {
            loadDatas();
        }
        return view;
    }

    private void setRefreshListener() {
        pullToRefreshLayout.setOnRefreshListener(this);
        // Pull-up is enabled here and again after each successful refresh, and it is turned off
        // only when a page comes back empty.
        pullToRefreshLayout.setIsCanPullUp(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager marks its first page visible before the page is attached; that page loads in onCreateView.
        if(isVisibleToUser && context != null){
            //只有当前是指定的fragment对应的view才显示时，才加载数据，做到异步加载
            loadDatas();
        }
    }

    /**
     * Requests page 1 with size and replaces hotLists with the response, so later load-more calls
     * continue from page 2.
     */
    private void loadDatas() {
        // Resetting page keeps a later pull-up from skipping ahead after earlier load-mores.
        page = 1;
        HotListAPI.getInstance(context).getHotList(categoryId,
                page,
                size, new APIListener<HotListResp>() {

                    @Override
                    public void onStart() {
                        // loading(true) is matched by loading(false) on both the success and the
                        // failure path.
                        loading(true);
                    }

                    @Override
                    public void onComplete(HotListResp hotListResp) {
                        loading(false);
                        hotLists = hotListResp.getData();
                        setHotNews(hotLists);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        loading(false);
                    }
                });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // A refresh restarts paging, so after several pull-ups the next pull-up asks for page 2
        // again.
        page = 1;
        HotListAPI.getInstance(context).getHotList(categoryId,
                page,
                size, new APIListener<HotListResp>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(HotListResp hotListResp) {
                        // The old list is emptied before hotLists is pointed at the new rows. If
                        // getData returns null, hotLists becomes null and setHotNews leaves the
                        // current adapter on screen.
                        if (hotLists != null && hotLists.size() > 0) {
                            hotLists.clear();
                        }
                        hotLists = hotListResp.getData();
                        setHotNews(hotLists);
                        // refreshFinish gets 0 on success and 1 on failure throughout. Pull-up is
                        // enabled again because a fresh first page may have more pages after it.
                        pullToRefreshLayout.refreshFinish(0);
                        pullToRefreshLayout.setIsCanPullUp(true);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        pullToRefreshLayout.refreshFinish(1);
                    }
                });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // page is advanced before the request and onFail takes it back, so the next pull-up asks
        // for the same page again.
        page ++;
        HotListAPI.getInstance(context).getHotList(categoryId,
                page,
                size, new APIListener<HotListResp>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(HotListResp hotListResp) {

                        List<HotList> newsList = hotListResp.getData();
                        // A null page leaves the list unchanged and only finishes the pull-up.
                        if (newsList != null) {
                            // hotLists is still null when the first load failed or returned no data.
                            if (hotLists == null) {
                                hotLists = new ArrayList<>();
                            }
                            hotLists.addAll(newsList);
                            setHotNews(hotLists);
                            // An empty page marks the end: a pull-up that returns 0 rows stops
                            // further pull-ups until the next successful refresh turns them back
                            // on.
                            if (newsList.size() == 0) {
                                pullToRefreshLayout.refreshFinish(0);
                                pullToRefreshLayout.setIsCanPullUp(false);
                            } else {
                                pullToRefreshLayout.refreshFinish(0);
                            }
                        } else {
                            pullToRefreshLayout.refreshFinish(0);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        page--;
                        pullToRefreshLayout.refreshFinish(1);
                    }
                });
    }

    /**
     * A new adapter is built over the whole list on each call, rather than updating the old one,
     * and the click listener is set again. Null or empty input leaves the screen unchanged.
     */
    private void setHotNews(List<HotList> hotLists) {
        if (hotLists != null && hotLists.size() > 0) {
            HotListAdapter hotListAdapter = new HotListAdapter(context);
            hotListAdapter.setDatas(hotLists);
            myListView_list.setAdapter(hotListAdapter);
            myListView_list.setOnItemClickListener(this);
        }
    }

    private void setOnClick() {

        myListView_list.setOnItemClickListener(this);
    }

    private void initViews() {
        myListView_list = (MyListView) view.findViewById(R.id.list2);
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click arguments are packed in order and passed, with the class path, method name and
        // JVM method descriptor, to MobileDispatcher.monitorListener before the click is handled.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/HotFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        this.position = position;
        // The row is read from the list's own adapter, which keeps its rows when a refresh brings
        // no data and leaves hotLists null or empty.
        HotList hotList = (HotList) parent.getItemAtPosition(position);
        String url = hotList.getAction().getParams().getUrl();
        String title = hotList.getTitle();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A null or empty url makes the tap do nothing.
        if (!StringUtil.isEmptyOrNull(url))
            startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Empties the row list before the fragment is torn down.
        if(hotLists!=null){
            hotLists.clear();
        }
        super.onDestroy();
    }
}
