/*
 * Shows a domain landing page with a banner, a grid of domain categories and a list of recommended
 * products, all from one getDomainLand response. onCreate looks up the views, starts the first
 * load, and then registers the click and refresh listeners. Each completed load or refresh stores
 * the response in domainLand. When that data is present, the banner, grid and list are rebuilt,
 * and the first load also calls bindExtLinks. domainCategories and products hold the lists the two
 * adapters show, and onItemClick uses the clicked view's tag to choose which list to index and
 * where to navigate.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.DomainCategory;
import com.braderex.android.core.net.api.bean.DomainLand;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.DomainLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.DomainCategoryAdapter;
import com.braderex.app.act.adapter.DomainRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DomainLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RelativeLayout rl_back;
    private MyListView myListView;
    private MyGridView myGridView;
    private DomainCategoryAdapter adapter_category;
    private DomainRecommendAdapter adapter_recommend;
    /**
     * Holds the latest response data, null included. The two setter helpers take it as a parameter
     * instead of reading this field.
     */
    private DomainLand domainLand;
    /**
     * Backs the category grid and is read by onItemClick with the grid's position.
     */
    private List<DomainCategory> domainCategories;
    /**
     * Backs the recommendation list and is read by onItemClick with the list's position.
     */
    private List<Product> products;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domain_land);
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }

    private void loadDatas() {
        ChannelsAPI.getInstance(context).getDomainLand(new APIListener<DomainLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(DomainLandResp resp) {
                // The indicator is cleared before the null check, so it also stops when the
                // response carries no data.
                loading(false);
                domainLand = resp.getData();
                if (domainLand == null) {
                    return;
                }
                pull_scrollView.setVisibility(View.VISIBLE);
                setBanner(domainLand.banners);
                setDomainLandCategory(domainLand);
                setDomainLandRecommend(domainLand);
                // External links are bound only on the first load. onRefresh rebuilds the banner,
                // grid and list but does not call bindExtLinks.
                bindExtLinks(domainLand);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // A refresh reloads without the loading indicator. It calls refreshFinish(0) on any
        // completed response, even one without data, and refreshFinish(1) on failure.
        super.onRefresh(pullToRefreshLayout);

        ChannelsAPI.getInstance(context).getDomainLand(new APIListener<DomainLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(DomainLandResp resp) {
                domainLand = resp.getData();
                if (resp.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(domainLand.banners);
                    setDomainLandCategory(domainLand);
                    setDomainLandRecommend(domainLand);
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
     * The parameter shadows the field of the same name. Only a non-empty list replaces the grid's
     * adapter. An empty or null one leaves the old items shown, and domainCategories keeps the
     * list they came from.
     */
    private void setDomainLandCategory(DomainLand domainLand) {

        List<DomainCategory> categories = domainLand.domainCategory;
        if (categories != null && categories.size() > 0) {
            domainCategories = categories;
            adapter_category = new DomainCategoryAdapter(context);
            adapter_category.setDatas(domainCategories);
            myGridView.setAdapter(adapter_category);
        }
    }

    /**
     * Follows the same rule as setDomainLandCategory. Only a non-empty list replaces the list
     * adapter and products, keeping the two in step, and otherwise the old items stay.
     */
    private void setDomainLandRecommend(DomainLand domainLand) {
        List<Product> recommends = domainLand.domainRecommend;
        if (recommends != null && recommends.size()>0){
            products = recommends;
            adapter_recommend = new DomainRecommendAdapter(context);
            adapter_recommend.setDatas(products);
            myListView.setAdapter(adapter_recommend);
        }
    }

    private void setOnClick() {
        rl_back.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        myListView.setOnItemClickListener(this);
        // The grid and the list share this activity as their item listener, and onItemClick tells
        // them apart by tag.
        myGridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // The clicked view is reported with this method's name and JVM signature before any action
        // is taken.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/DomainLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only rl_back acts here. A land_tab click is reported and otherwise ignored by this
        // method.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/DomainLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        // Tags are compared ignoring case, and each if is tested on its own, so a tag that matches
        // neither does nothing. A grid click opens the category's action, and a list click opens
        // product details from that product's id and type id. position indexes the list last
        // handed to that view's adapter.
        String tag = parent.getTag().toString();
        if (tag.equalsIgnoreCase("domain_mgv_category")) {
            RedirectActivityEntry.toActivity(context,domainCategories.get(position).action);
        }
        if (tag.equalsIgnoreCase("domain_mlv_recommend")) {
            ProductDetailsActivityEntry.toActivity(context,products.get(position).getProductId(),products.get(position).getTypeId());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager().findFragmentById(R.id.domain_cycle_viewpager_content);
        myGridView = (MyGridView) findViewById(R.id.domain_mgv_category);
        myListView = (MyListView) findViewById(R.id.domain_mlv_recommend);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        relativeLayout = (RelativeLayout) findViewById(R.id.land_tab);
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        HashMap<String, String> data = new HashMap<String, String>();
        // typeId is the decimal text of the product type's int value, so an intValue of 12 becomes
        // "12".
        data.put("typeId", ProductType.HuijuDomain.intValue()+"");
        return data;
    }
}
