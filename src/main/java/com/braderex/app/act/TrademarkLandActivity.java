/*
 * Builds the trademark landing page and refreshes it from the ChannelsAPI TrademarkLand payload.
 * onCreate looks up the views and creates the grid adapter, then starts the fetch and attaches the
 * click handlers. A completed fetch fills the banner carousel, up to six service images and a
 * product grid. Pull-to-refresh repeats that fetch and redraw without loading(), and reports 0 or
 * 1 to the pull layout. Clicks are routed by view tag, and a service image's position must match
 * its index in trademarkLandServices. Fields such as views, products, pull_scrollView,
 * cycleViewPager_banner and context are inherited.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.bean.TrademarkLand;
import com.braderex.android.core.net.api.bean.TrademarkLandService;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.TradMarkLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.TrademarkTradeAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;
import com.braderex.app.act.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnRefreshListener for pull-to-refresh and OnItemClickListener for the product grid.
 * Implements OnClickListener for the back button, the search bar and the six service images.
 */
public class TrademarkLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener {

    private ImageView trademark_middleBanner01;
    private ImageView trademark_middleBanner02;
    private ImageView trademark_middleBanner03;
    private ImageView trademark_middleBanner04;
    private ImageView trademark_middleBanner05;
    private ImageView trademark_middleBanner06;
    private MyGridView myGridView;
    private RelativeLayout rl_back;
    private RelativeLayout relativeLayout_search;

    private TrademarkTradeAdapter adapter;
    /**
     * List from the most recent successful payload, which can be null. onClick reads it to map
     * image 01..06 to entries 0..5.
     */
    private List<TrademarkLandService> trademarkLandServices;
    private View view_line;

    /**
     * Holds the latest response payload and is overwritten by every completed fetch.
     */
    private TrademarkLand trademarkLand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_land);
        // initViews must run first, because the fetch callbacks use the image views, the grid and
        // the adapter it creates.
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }

    private void loadDatas() {

        ChannelsAPI.getInstance(context).getTradMarkLand(new APIListener<TradMarkLandResp>() {
            @Override
            public void onStart() {
                // Each exit from onComplete and onFail calls loading(false), so the indicator
                // shown here is always turned off.
                loading(true);
            }

            @Override
            public void onComplete(TradMarkLandResp data) {
                trademarkLand = data.getData();
                // A null payload only ends the loading state, and pull_scrollView keeps its
                // previous visibility.
                if (trademarkLand == null) {
                    loading(false);
                    return;
                }
                pull_scrollView.setVisibility(View.VISIBLE);
                // Empties the inherited views list before setBanner runs; the refresh path below
                // does not clear it.
                if (views != null) {
                    views.clear();
                }
                setBanner(trademarkLand.banners);
                setTrademarkService(trademarkLand);
                setTrademarkDeal(trademarkLand);
                loading(false);
                bindExtLinks(trademarkLand);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Lets the base class handle the refresh first, then fetches the same data again.
        super.onRefresh(pullToRefreshLayout);

        ChannelsAPI.getInstance(context).getTradMarkLand(new APIListener<TradMarkLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(TradMarkLandResp data) {
                trademarkLand = data.getData();
                // A null payload keeps the current content. pull_scrollView stays as it was, and
                // the refresh finishes as failed.
                if (data.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(trademarkLand.banners);
                    setTrademarkService(trademarkLand);
                    setTrademarkDeal(trademarkLand);
                    bindExtLinks(trademarkLand);
                    // refreshFinish receives 0 after a redraw, and 1 for a null payload or a
                    // failed request.
                    pullToRefreshLayout.refreshFinish(0);
                } else {
                    pullToRefreshLayout.refreshFinish(1);
                }
            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * Pulling up to load more does nothing on this page.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * Takes the image URLs of the first six service entries and ignores any beyond six. A missing
     * or null URL leaves that ImageView unchanged. For example, with three entries, images 01–03
     * load and 04–06 keep what they showed before. A null or empty list changes no images, but it
     * still replaces trademarkLandServices.
     */
    private void setTrademarkService(TrademarkLand trademarkLand) {
        trademarkLandServices = trademarkLand.tradMarkService;

        if (trademarkLandServices != null && trademarkLandServices.size() > 0) {
            final String imageUrl1 = trademarkLandServices.get(0).imageUrl;
            String imageUrl2 = null;
            String imageUrl3 = null;
            String imageUrl4 = null;
            String imageUrl5 = null;
            String imageUrl6 = null;
            if (trademarkLandServices.size() > 1)
                imageUrl2 = trademarkLandServices.get(1).imageUrl;
            if (trademarkLandServices.size() > 2)
                imageUrl3 = trademarkLandServices.get(2).imageUrl;
            if (trademarkLandServices.size() > 3)
                imageUrl4 = trademarkLandServices.get(3).imageUrl;
            if (trademarkLandServices.size() > 4)
                imageUrl5 = trademarkLandServices.get(4).imageUrl;
            if (trademarkLandServices.size() > 5)
                imageUrl6 = trademarkLandServices.get(5).imageUrl;

            // Only the first image uses its own listener: it caps the height at dimension y290
            // when loading starts and switches to FIT_XY once loaded. The other five use the FitXY
            // helper.
            if (imageUrl1 != null)
                LoadImageUtils.loadImageByReassembly(imageUrl1, trademark_middleBanner01, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                        trademark_middleBanner01.setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.y290));
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                        trademark_middleBanner01.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            if (imageUrl2 != null)
                LoadImageUtils.loadImageByReassemblyFitXY(context, imageUrl2, trademark_middleBanner02);
            if (imageUrl3 != null)
                LoadImageUtils.loadImageByReassemblyFitXY(context, imageUrl3, trademark_middleBanner03);
            if (imageUrl4 != null)
                LoadImageUtils.loadImageByReassemblyFitXY(context, imageUrl4, trademark_middleBanner04);
            if (imageUrl5 != null)
                LoadImageUtils.loadImageByReassemblyFitXY(context, imageUrl5, trademark_middleBanner05);
            if (imageUrl6 != null)
                LoadImageUtils.loadImageByReassemblyFitXY(context, imageUrl6, trademark_middleBanner06);
        }
    }

    /**
     * products is an inherited field and is replaced only by a non-empty list. A null or empty list
     * returns early, so the grid keeps its old adapter and click listener.
     */
    public void setTrademarkDeal(TrademarkLand trademarkLand) {
        if (trademarkLand.tradMarkTrade == null || trademarkLand.tradMarkTrade.size() == 0)
            return;
        products = trademarkLand.tradMarkTrade;
        // The same adapter from initViews gets the new list and is set on the grid again, along
        // with the item click listener.
        adapter.setDatas(products);
        myGridView.setAdapter(adapter);
        myGridView.setOnItemClickListener(this);
    }

    private void setOnClick() {
        // Each of these views is handled in onClick and told apart by its tag, not its id.
        rl_back.setOnClickListener(this);
        relativeLayout_search.setOnClickListener(this);
        trademark_middleBanner01.setOnClickListener(this);
        trademark_middleBanner02.setOnClickListener(this);
        trademark_middleBanner03.setOnClickListener(this);
        trademark_middleBanner04.setOnClickListener(this);
        trademark_middleBanner05.setOnClickListener(this);
        trademark_middleBanner06.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        // Passes the clicked view, this method's class path, its name and its descriptor to
        // MobileDispatcher.monitorListener before the tag is checked.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Formatting the tag with "%s" turns a null tag into the text "null", so equalsIgnoreCase
        // never runs on null. Tags must equal these strings, ignoring case.
        String tag = String.format("%s", view.getTag());
        if (tag.equalsIgnoreCase("rl_back"))
            finish();
        if (tag.equalsIgnoreCase("trademarkLand_rl_search"))
            startActivity(new Intent(TrademarkLandActivity.this, SearchTrademarkActivity.class));
        // The size check keeps the index in range. For example, with two services a tap on image
        // 03 does nothing.
        if (tag.equalsIgnoreCase("trademark_middleBanner01") && trademarkLandServices != null && trademarkLandServices.size() > 0)
            RedirectActivityEntry.toActivity(context, trademarkLandServices.get(0).action);
        if (tag.equalsIgnoreCase("trademark_middleBanner02") && trademarkLandServices != null && trademarkLandServices.size() > 1)
            RedirectActivityEntry.toActivity(context, trademarkLandServices.get(1).action);
        if (tag.equalsIgnoreCase("trademark_middleBanner03") && trademarkLandServices != null && trademarkLandServices.size() > 2)
            RedirectActivityEntry.toActivity(context, trademarkLandServices.get(2).action);
        if (tag.equalsIgnoreCase("trademark_middleBanner04") && trademarkLandServices != null && trademarkLandServices.size() > 3)
            RedirectActivityEntry.toActivity(context, trademarkLandServices.get(3).action);
        if (tag.equalsIgnoreCase("trademark_middleBanner05") && trademarkLandServices != null && trademarkLandServices.size() > 4)
            RedirectActivityEntry.toActivity(context, trademarkLandServices.get(4).action);
        if (tag.equalsIgnoreCase("trademark_middleBanner06") && trademarkLandServices != null && trademarkLandServices.size() > 5)
            RedirectActivityEntry.toActivity(context, trademarkLandServices.get(5).action);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The banner carousel is a fragment, so it is found through the fragment manager and
        // stored in the inherited field.
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager().findFragmentById(R.id.trademark_cycle_viewpager_content);

        trademark_middleBanner01 = (ImageView) findViewById(R.id.trademark_middleBanner01);
        trademark_middleBanner02 = (ImageView) findViewById(R.id.trademark_middleBanner02);
        trademark_middleBanner03 = (ImageView) findViewById(R.id.trademark_middleBanner03);
        trademark_middleBanner04 = (ImageView) findViewById(R.id.trademark_middleBanner04);
        trademark_middleBanner05 = (ImageView) findViewById(R.id.trademark_middleBanner05);
        trademark_middleBanner06 = (ImageView) findViewById(R.id.trademark_middleBanner06);

        myGridView = (MyGridView) findViewById(R.id.custom_myGridView);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        relativeLayout_search = (RelativeLayout) findViewById(R.id.trademarkLand_rl_search);

        view_line = findViewById(R.id.view_line);

        // On this page the divider is hidden and the search bar is shown.
        view_line.setVisibility(View.GONE);
        relativeLayout_search.setVisibility(View.VISIBLE);

        // The adapter is created only once, and each setTrademarkDeal call gives it new data.
        adapter = new TrademarkTradeAdapter(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // position indexes products, the list last set by setTrademarkDeal.
        ProductDetailsActivityEntry.toActivity(context, products.get(position).getProductId(), products.get(position).getTypeId());
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        HashMap<String, String> conditions = new HashMap<String, String>();
        // Search requests use the HuijuBrand product type, turned into a string by "" + int.
        conditions.put("typeId", "" + ProductType.HuijuBrand.intValue());
        return conditions;
    }
}
