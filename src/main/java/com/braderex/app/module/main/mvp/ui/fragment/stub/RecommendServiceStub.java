/*
 * Binds the hot services section: a menu of service groups, a two-row horizontal grid of the
 * selected group's items, and a "more" text that opens search. The grid starts with the first
 * group's items, so data must hold at least one entry. Menu taps go to loadCategoryAds, and item
 * taps open the tapped item's action through openRedirect.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.HotServiceMenuAdapter;
import com.braderex.app.module.main.mvp.ui.adapter.RecommendServiceAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class RecommendServiceStub extends BaseHomeStub<List<HomeData.HotServiceBean>> implements View.OnClickListener {

    public RecommendServiceStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final List<HomeData.HotServiceBean> data) {
        // 热门服务 recommendService
        RecyclerView recommendRecyclerView = (RecyclerView) view.findViewById(R.id.rv_recommend_service);
        // 将recommendService设置为2行显示
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(AppContext.getContext(), 2, GridLayoutManager.HORIZONTAL,
                false));

        // 热门服务 recommendServiceAdapter
        final RecommendServiceAdapter recommendServiceAdapter = new RecommendServiceAdapter(context, data.get(0).getList());
        // 热门服务recommendServiceAdapter 的点击事件
        recommendServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads from the adapter's current data, so after a menu switch the tap opens an
                // item of the newly shown group.
                HomeData.HotServiceBean.ListBeanX bean = recommendServiceAdapter.getData().get(i);
                openRedirect(bean.getAction());
            }
        });
        recommendServiceAdapter.openLoadAnimation(2);
        // Binding follows the two-row horizontal layout manager, so items fill columns of two:
        // items 0 and 1 form the first column, 2 and 3 the next.
        recommendServiceAdapter.bindToRecyclerView(recommendRecyclerView);

        // 热门服务 menu
        RecyclerView menuRecyclerView = (RecyclerView) view.findViewById(R.id.rv_industry_type);
        // 热门服务 menuAdapter
        HotServiceMenuAdapter menuAdapter = new HotServiceMenuAdapter(AppContext.getContext(), data);
        // The position indexes the menu adapter's own data, which is the list passed in to this
        // method.
        menuAdapter.setOnMenuClickListener(position -> loadCategoryAds(menuAdapter, recommendServiceAdapter, position));
        setupGridLayout(menuRecyclerView, menuAdapter);

        TextView more = (TextView) view.findViewById(R.id.tv_recommend_service_more);
        more.setOnClickListener(this);
    }

    private static void loadCategoryAds(HotServiceMenuAdapter adapter,
                                        RecommendServiceAdapter recyclerViewAdapter,
                                        int position) {

        HomeData.HotServiceBean tabs = adapter.getData().get(position);
        // A null group, or one with an empty or null item list, leaves the previously shown items
        // in place instead of clearing the grid.
        if (tabs != null && !EmptyUtils.isEmpty(tabs.getList())) {
            recyclerViewAdapter.setNewData(tabs.getList());
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Requires context to be an Activity; the fixed category code is passed on unchanged.
        SearchModuleManager.launchSearchByCategory((Activity) context, "0001");
    }
}
