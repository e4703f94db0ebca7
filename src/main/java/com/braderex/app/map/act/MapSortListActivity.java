/*
 * Lists sorted map entries in one of three pull-to-refresh layouts, picked from the
 * EXTRA_SORT_TYPE extra: a grid for type 9, a two-column staggered RecyclerView for type 12, and a
 * list for every other value. init reads the type, builds a SortListHelper with it and inflates
 * only the matching ViewStub. As a result, just one of mListView, mGridView and mRecyclerView is
 * ever non-null. Item clicks open a detail screen for types 1 and 10 only, and a pull-up refresh
 * ends the refresh on whichever view exists.
 */
package com.braderex.app.map.act;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.adapter.MapSortGalleryAdapter;
import com.braderex.app.map.adapter.MapSortListAdapter;
import com.braderex.app.map.helper.SortListHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.search.helper.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看全部热门商标/商标动态评分
 */
public class MapSortListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    public static final String EXTRA_SORT_TYPE = "sort_type";
    /**
     * Read once in init. It is -1 when the extra is absent, which falls through to the list
     * layout.
     */
    private int sortType;
    @BindView(R.id.vs_map_sort_lv)
    ViewStub vsMapSortLv;
    @BindView(R.id.vs_map_sort_gv)
    ViewStub vsMapSortGv;
    @BindView(R.id.vs_map_sort_rv)
    ViewStub vsMapSortRv;

    /**
     * Only the view that matches sortType is assigned; the other two stay null, and
     * onPullUpToRefresh relies on that.
     */
    private PullToRefreshListView mListView;
    private PullToRefreshGridView mGridView;
    private PullToRefreshRecyclerView mRecyclerView;
    /**
     * Shared by the grid and list branches. It stays null for type 12, which uses galleryAdapter
     * instead.
     */
    private MapSortListAdapter sortListAdapter;
    private MapSortGalleryAdapter galleryAdapter;

    private SortListHelper sortListHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_sort_list;
    }

    @Override
    protected void init() {

        isShowTitleLine(true);
        sortType = getIntent().getIntExtra(EXTRA_SORT_TYPE, -1);
        sortListHelper = new SortListHelper(this, sortType);
        initViewByType();
    }

    /**
     * 根据type展开 vs
     */
    private void initViewByType() {
        // A ViewStub can be inflated only once; inflate replaces the stub with its layout, and
        // findViewById then finds the refreshable view inside that layout.
        if (sortType == 9) {
            mGridView = (PullToRefreshGridView) vsMapSortGv.inflate().findViewById(R.id.gv_map_sort_list);
            sortListAdapter = new MapSortListAdapter(this, sortListHelper, sortType);
            mGridView.setOnItemClickListener(this);
            mGridView.setAdapter(sortListAdapter);
            mGridView.setOnRefreshListener(this);
            sortListAdapter.setList(getTest());
        } else if (sortType == 12) {
            mRecyclerView = (PullToRefreshRecyclerView) vsMapSortRv.inflate().findViewById(R.id.rv_map_sort_list);
            galleryAdapter = new MapSortGalleryAdapter(this);
            initRecyclerView(mRecyclerView);
            // Set to pull from the end only, so this view triggers only onPullUpToRefresh.
            mRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            mRecyclerView.setOnRefreshListener(this);
            // galleryAdapter was already attached to the RecyclerView inside initRecyclerView, so
            // its rows are set after attachment.
            galleryAdapter.setList(getTest());
        } else {
            mListView = (PullToRefreshListView) vsMapSortLv.inflate().findViewById(R.id.lv_map_sort_list);
            mListView.setOnItemClickListener(this);
            mListView.setOnRefreshListener(this);
            sortListAdapter = new MapSortListAdapter(this, sortListHelper, sortType);
            mListView.setAdapter(sortListAdapter);
            mListView.setOnItemClickListener(this);
            sortListAdapter.setList(getTest());
        }
    }

    /**
     * 初始Recyclerview的一些公用属性
     */
    private void initRecyclerView(PullToRefreshRecyclerView refreshView) {
        // getRefreshableView returns the inner RecyclerView held by the pull-to-refresh container;
        // the layout manager, decoration and adapter all go on it.
        RecyclerView rv = refreshView.getRefreshableView();
        //设置方向和列数
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        //设置Item下划线
        rv.addItemDecoration(new MyItemDecoration(this, 1, (int) getResources().getDimension(R.dimen.base_margin)));
        //设置适配器
        rv.setAdapter(galleryAdapter);
    }

    /**
     * Returns a raw list of six default-constructed BaseBean objects, which the chosen adapter
     * receives as its rows.
     */
    private ArrayList getTest() {
        ArrayList titles = new ArrayList();
        for (int i = 0; i < 6; i++) {
            BaseBean tabBean = new BaseBean();
            titles.add(tabBean);

        }
        return titles;
    }

    /**
     * Registered only on the grid and list views, so type 12 never reaches this method.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/MapSortListActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Other sort types, including 9 and the default -1, open nothing.
        switch (sortType) {
            case 1:
                gotoActivity(TrademarkServicesDetailActivity.class);
                break;
            case 10:
                gotoActivity(com.braderex.app.serviceshop.act.GoodsDetailsActivity.class);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mGridView != null) {
            mGridView.onRefreshComplete();
        }
        if (mRecyclerView != null) {
            mRecyclerView.onRefreshComplete();
        }
    }
}
