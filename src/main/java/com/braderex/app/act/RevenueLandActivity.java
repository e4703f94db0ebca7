/*
 * Shows a landing page of revenue items. On create and on each pull-to-refresh it fetches the page
 * from ChannelsAPI and fills the banner and item list. On an item tap it fetches goods details
 * from ProductAPI, then opens the details screen. The fetched RevenueLand and its revenues list
 * are kept in fields, so a tapped position is looked up in whatever list the last successful load
 * stored. Each click handler first passes its arguments, class path and JVM method descriptor to
 * MobileDispatcher.monitorListener.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.ProductAPI;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.android.core.net.api.bean.Revenue;
import com.braderex.android.core.net.api.bean.RevenueLand;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.GoodsDetailsResp;
import com.braderex.android.core.net.api.resp.RevenueLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.RevenueLandAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.SelectDetailsActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Landing page that lists revenue items. Tapping an item uses the productId and typeId in its
 * action to fetch goods details, then opens the details screen; an item whose action lacks
 * either of them opens nothing.
 */
public class RevenueLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Rebuilt on every successful load that has at least one revenue; an empty or missing list
     * leaves the previous adapter on the list view.
     */
    private RevenueLandAdapter adapter;
    /**
     * Last payload from getRevenueLand; it is overwritten even with null, though views are only
     * updated when it is non-null.
     */
    private RevenueLand revenueLand;
    /**
     * Same list the adapter shows, so a tapped list position indexes it directly.
     */
    private List<Revenue> revenues;
    private MyListView myListView;
    private RelativeLayout relativeLayout;
    private RelativeLayout rl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_land);
        // Views are bound before the load starts and before listeners are attached, because the
        // load callbacks and setOnClick both dereference these fields.
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }


    /**
     * The loading indicator is on for the whole request and is turned off after both success and
     * failure; a null payload leaves the scroll view's visibility untouched.
     */
    private void loadDatas() {
        ChannelsAPI.getInstance(context).getRevenueLand(new APIListener<RevenueLandResp>() {
            @Override
            public void onStart() {
                loading(true);

            }

            @Override
            public void onComplete(RevenueLandResp response) {
                revenueLand = response.getData();
                if (revenueLand != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(revenueLand.banners);
                    setRevenue();
                }
                loading(false);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Same request as loadDatas but without the loading indicator, since the pull-to-refresh
        // layout shows its own progress; refreshFinish gets 0 after a completed response and 1
        // after a failure.
        super.onRefresh(pullToRefreshLayout);
        ChannelsAPI.getInstance(context).getRevenueLand(new APIListener<RevenueLandResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(RevenueLandResp response) {
                revenueLand = response.getData();
                if (response.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(revenueLand.banners);
                    setRevenue();
                }
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);

            }
        });
    }

    /**
     * Reads revenues from the current revenueLand, so callers must check revenueLand is non-null
     * first.
     */
    private void setRevenue() {
        revenues = revenueLand.revenues;
        if (revenues != null && revenues.size() > 0) {
            adapter = new RevenueLandAdapter(context);
            adapter.setDatas(revenues);
            myListView.setAdapter(adapter);
        }
    }


    private void setOnClick() {
        rl_back.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        myListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/RevenueLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.rl_back:
                finish();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/RevenueLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The position maps straight into revenues, matching the adapter's data.
        RedirectAction action = revenues.get(position).action;
        if(action != null && action.params.get("productId") != null && action.params.get("typeId") != null){
            String productId = action.params.get("productId");
            String typeId = action.params.get("typeId");
            // Both ids are parsed with Integer.valueOf, so a non-numeric param throws
            // NumberFormatException here.
            ProductAPI.getInstance(context).getProductDetails(Integer.valueOf(productId), Integer.valueOf(typeId), new APIListener<GoodsDetailsResp>() {
                @Override
                public void onStart() {
                    loading(true);
                }

                @Override
                public void onComplete(GoodsDetailsResp response) {
                    // The indicator is cleared before navigating; on failure it is cleared and
                    // nothing opens.
                    loading(false);
                    String onClickTag = "revenue";
                    SelectDetailsActivityEntry.toActivity(context,response.getData(),onClickTag);
                }

                @Override
                public void onFail(ApiException e) {
                    loading(false);
                }
            });

        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The banner fragment is looked up in the support fragment manager and stored in the
        // inherited cycleViewPager_banner field.
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager().findFragmentById(R.id.revenue_cycle_viewpager_content);
        myListView = (MyListView) findViewById(R.id.revenue_myListView);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        relativeLayout = (RelativeLayout) findViewById(R.id.land_tab);
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("typeId", "" + ProductType.Business.intValue());
        return conditions;
    }
}
