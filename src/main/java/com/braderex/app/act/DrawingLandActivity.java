/*
 * Shows a drawing landing page with a banner, a list of drawing categories and a grid of
 * recommended products, all from one getDrawingLand response. onCreate looks up the views, starts
 * the first load, and then registers the click and refresh listeners. The first load and every
 * refresh store the response in drawingLand. When that data is present, they rebuild the banner,
 * category list, recommendation grid and external links. setDrawingCategory and
 * setDrawingRecommend read drawingLand directly, so it must be assigned before they run.
 * onItemClick indexes drawingCategories or products depending on the clicked view's tag.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.DrawingCategory;
import com.braderex.android.core.net.api.bean.DrawingLand;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.DrawingLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.DrawingCategoryAdapter;
import com.braderex.app.act.adapter.DrawingRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DrawingLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RelativeLayout rl_back;
    /**
     * Unlike the domain page, categories sit in a list and recommendations in a grid.
     */
    private MyListView myListView_category;
    private MyGridView myGridView_recommend;
    private DrawingCategoryAdapter adapter_category;
    private DrawingRecommendAdapter adapter_recommend;
    /**
     * Holds the latest response data, null included. setDrawingCategory and setDrawingRecommend
     * read it, and both callbacks call them only after a non-null assignment.
     */
    private DrawingLand drawingLand;
    /**
     * Backs the category list and is indexed by onItemClick with the list's position.
     */
    private List<DrawingCategory> drawingCategories;
    /**
     * Backs the recommendation grid and is indexed by onItemClick with the grid's position.
     */
    private List<Product> products;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing_land);
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }

    private void loadDatas() {

        ChannelsAPI.getInstance(context).getDrawingLand(new APIListener<DrawingLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(DrawingLandResp resp) {

                // loading(false) is called on both paths: straight away when data is null, and
                // after the views are rebuilt otherwise.
                drawingLand = resp.getData();
                if (drawingLand == null) {
                    loading(false);
                    return;
                }
                pull_scrollView.setVisibility(View.VISIBLE);
                setBanner(drawingLand.banners);
                setDrawingCategory();
                setDrawingRecommend();
                bindExtLinks(drawingLand);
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
        // A refresh reloads without the loading indicator. It calls refreshFinish(0) on any
        // completed response, even one without data, and refreshFinish(1) on failure.
        super.onRefresh(pullToRefreshLayout);

        ChannelsAPI.getInstance(context).getDrawingLand(new APIListener<DrawingLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(DrawingLandResp resp) {
                drawingLand = resp.getData();
                if (resp.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(drawingLand.banners);
                    setDrawingCategory();
                    setDrawingRecommend();
                    // Unlike the domain page, a refresh here rebinds the external links as well.
                    bindExtLinks(drawingLand);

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
     * Only a non-empty category list replaces the list's adapter and drawingCategories, so both
     * stay in step.
     */
    private void setDrawingCategory() {
        List<DrawingCategory> categories = drawingLand.drawingCategory;
        if (categories != null && categories.size() > 0) {
            drawingCategories = categories;
            adapter_category = new DrawingCategoryAdapter(context);
            adapter_category.setDatas(drawingCategories);
            myListView_category.setAdapter(adapter_category);
        }
    }

    /**
     * Only a non-empty recommendation list replaces the grid's adapter and products, so both stay
     * in step.
     */
    private void setDrawingRecommend() {
        List<Product> recommends = drawingLand.drawingRecommend;
        if (recommends != null && recommends.size() > 0) {
            products = recommends;
            adapter_recommend = new DrawingRecommendAdapter(context);
            adapter_recommend.setDatas(products);
            myGridView_recommend.setAdapter(adapter_recommend);
        }
    }

    private void setOnClick() {
        rl_back.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        myListView_category.setOnItemClickListener(this);
        // Both views share this listener, and onItemClick separates them by tag.
        myGridView_recommend.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        // The parent, view, boxed position and boxed id are reported with this method's JVM
        // signature before navigation.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/DrawingLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        // The tags "category" and "recommend" are matched ignoring case, and each if is tested
        // separately, so a tag that matches neither opens nothing. position indexes
        // drawingCategories or products, the lists last given to the matching adapter, and a
        // recommendation opens details by product id and type id.
        String tag = parent.getTag().toString();
        if (tag.equalsIgnoreCase("category")) {
            RedirectActivityEntry.toActivity(context,drawingCategories.get(position).action);
        }
        if (tag.equalsIgnoreCase("recommend")) {
            ProductDetailsActivityEntry.toActivity(context,products.get(position).getProductId(),products.get(position).getTypeId());
        }

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/DrawingLandActivity", "onClick",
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
    protected void initViews() {
        super.initViews();
        // The banner fragment is looked up after super.initViews and before any load callback can
        // call setBanner.
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager().findFragmentById(R.id.drawing_cycle_viewpager_content);
        myListView_category = (MyListView) findViewById(R.id.drawing_myListView);
        myGridView_recommend = (MyGridView) findViewById(R.id.drawing_recommend_myGridView);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        relativeLayout = (RelativeLayout) findViewById(R.id.land_tab);
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        HashMap<String, String> data = new HashMap<String, String>();
        // typeId is the decimal text of the product type's int value, so an intValue of 4 becomes
        // "4".
        data.put("typeId", ProductType.Drawing.intValue()+"");
        return data;
    }
}
