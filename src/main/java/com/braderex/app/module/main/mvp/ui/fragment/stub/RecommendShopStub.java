/*
 * Binds the hot shop section: a menu of shop groups, a two-row horizontal grid of the selected
 * group's shops, and a "more" text that opens search. The grid starts with the first group's list,
 * so data must hold at least one entry. Menu taps replace the grid's data with the tapped group's
 * list, and shop taps open the shop's action through openRedirect.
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
import com.braderex.app.module.main.mvp.ui.adapter.HotShopMenuAdapter;
import com.braderex.app.module.main.mvp.ui.adapter.RecommendShopAdapter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class RecommendShopStub extends BaseHomeStub<List<HomeData.HotShopBean>> implements View.OnClickListener {

    public RecommendShopStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final List<HomeData.HotShopBean> data) {

        // 热门推荐 recommendShop
        final RecyclerView recommendRecyclerView = (RecyclerView) view.findViewById(R.id.rv_recommend_shop);
        // 热门推荐 recommendShopAdapter
        final RecommendShopAdapter recommendShopAdapter = new RecommendShopAdapter(context, data.get(0).getList());
        // 热门推荐条目的点击事件
        recommendShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Reads the adapter's current data, so after a menu switch, position i maps to the
                // shop now shown there.
                HomeData.HotShopBean.ListBean bean = recommendShopAdapter.getData().get(i);

                openRedirect(bean.getAction());

            }
        });
        recommendShopAdapter.openLoadAnimation(1);
        recommendShopAdapter.bindToRecyclerView(recommendRecyclerView);

        // 热门推荐menu
        RecyclerView menuRecyclerView = (RecyclerView) view.findViewById(R.id.rv_hotshop_menu);
        // 热门推荐 menuAdapter
        final HotShopMenuAdapter menuAdapter = new HotShopMenuAdapter(context, data);
        // Set after the adapter is bound to the view. The two horizontal rows fill column by
        // column, so shops 0 and 1 share the first column.
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        // menuAdapter 的菜单点击事件
        menuAdapter.setOnMenuClickListener(new HotShopMenuAdapter.OnMenuClickListener() {
            @Override
            public void onSelect(int position) {
                // The position indexes the menu adapter's data, which is the list passed in to
                // this method. A null group, or one with an empty list, keeps the shops already
                // shown.
                HomeData.HotShopBean tabs = menuAdapter.getData().get(position);
                if (tabs != null && !EmptyUtils.isEmpty(tabs.getList())) {
                    recommendShopAdapter.setNewData(tabs.getList());
                    recommendShopAdapter.notifyDataSetChanged();
                }
            }
        });

        setupGridLayout(menuRecyclerView, menuAdapter);

        TextView more = (TextView) view.findViewById(R.id.tv_recommend_shop_more);
        more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Requires context to be an Activity; the fixed category code is passed through unchanged.
        SearchModuleManager.launchSearchByCategory((Activity) context, "0026");
    }
}
