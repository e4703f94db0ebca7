/*
 * Shows the technology channel landing page. onCreate binds the views, starts a
 * ChannelsAPI.getTechnologyLand request, attaches the listeners and enables pull-to-refresh. The
 * first load and each refresh store the response in technologyLand. When it is non-null, they
 * reveal the scroll content and fill the banner, two category grids (above and below) and a
 * recommendation list. The lists kept in aboveCategories, belowCategories and products back those
 * three adapters, so onItemClick maps a tapped position to its item by the tag of the view that
 * was tapped.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.AboveCategory;
import com.braderex.android.core.net.api.bean.BelowCategory;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.bean.TechnologyLand;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.TechnologyLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.AboveCategoryAdapter;
import com.braderex.app.act.adapter.BelowCategoryAdapter;
import com.braderex.app.act.adapter.TechnologyRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 科技新知频道
 */
public class TechnologyLandActivity extends BaseLandingPageActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Back area in the header; its id is the one onClick acts on, finishing the activity.
     */
    private RelativeLayout rl_back;//释放Activity

    private MyGridView myGridView_above;
    private AboveCategoryAdapter adapter_above;

    private MyGridView myGridView_below;
    private BelowCategoryAdapter adapter_below;

    private MyListView myListView;
    private TechnologyRecommendAdapter adapter;

    /**
     * Each of these three lists is replaced only when the server sends a non-empty version, so it
     * always matches the adapter currently shown for its section.
     */
    private List<AboveCategory> aboveCategories;
    private List<BelowCategory> belowCategories;
    private List<Product> products;
    private RelativeLayout relativeLayout;

    /**
     * Latest payload, overwritten by every first load or refresh.
     */
    private TechnologyLand technologyLand;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initViews looks up ids, and the views must exist before the
        // callbacks and setOnClick touch them.
        setContentView(R.layout.activity_technology_land);
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }

    /**
     * First load: the loading overlay is raised on start and cleared on the null-data, success and
     * failure paths alike.
     */
    private void loadDatas() {
        ChannelsAPI.getInstance(context).getTechnologyLand(new APIListener<TechnologyLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(TechnologyLandResp result) {
                technologyLand = result.getData();
                // A null payload renders nothing and leaves pull_scrollView as it was.
                if (technologyLand == null) {
                    loading(false);
                    return;
                }

                pull_scrollView.setVisibility(View.VISIBLE);
                //设置banner
                setBanner(technologyLand.banners);
                //热销分类列表
                setTechnologyCategory();
                //推荐好项目
                setTechnologyRecommend();
                bindExtLinks(technologyLand);
                loading(false);
            }

            @Override
            public void onFail(ApiException ex) {
                loading(false);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Refresh shows no loading overlay. It ends with refreshFinish(0) when a response arrives and
        // refreshFinish(1) on failure.
        super.onRefresh(pullToRefreshLayout);
        ChannelsAPI.getInstance(context).getTechnologyLand(new APIListener<TechnologyLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(TechnologyLandResp result) {
                // Assigned before the null check, so a refresh with no data clears technologyLand
                // while the previously drawn sections stay visible.
                technologyLand = result.getData();
                if (result.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    //设置banner
                    setBanner(technologyLand.banners);
                    //热销分类列表
                    setTechnologyCategory();
                    //推荐好项目
                    setTechnologyRecommend();
                    bindExtLinks(technologyLand);
                }
                // Ends the pull with code 0 whenever a response arrives, even one carrying no
                // data; failure uses 1 below.
                pullToRefreshLayout.refreshFinish(0);

            }

            @Override
            public void onFail(ApiException ex) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * Both lists come from technologyLand.technologyCategory. Each grid gets a new adapter only
     * when its own list is non-empty, so one section can update while the other keeps its old
     * adapter and backing list.
     */
    private void setTechnologyCategory() {
        List<AboveCategory> above = technologyLand.technologyCategory.aboveCategory;
        List<BelowCategory> below = technologyLand.technologyCategory.belowCategory;

        if (above != null && above.size() > 0) {
            aboveCategories = above;
            adapter_above = new AboveCategoryAdapter(context);
            adapter_above.setDatas(this.aboveCategories);
            myGridView_above.setAdapter(adapter_above);
        }

        if (below != null && below.size() > 0) {
            belowCategories = below;
            adapter_below = new BelowCategoryAdapter(context);
            adapter_below.setDatas(this.belowCategories);
            myGridView_below.setAdapter(adapter_below);
        }

    }

    /**
     * Reads the tecnologyRecommend field as named on the payload, and swaps in a new list adapter
     * only for a non-empty list.
     */
    private void setTechnologyRecommend() {
        List<Product> recommend = technologyLand.tecnologyRecommend;
        if (recommend != null && recommend.size() > 0) {
            products = recommend;
            adapter = new TechnologyRecommendAdapter(context);
            adapter.setDatas(this.products);
            myListView.setAdapter(adapter);
        }
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        // Search filter for the base page: typeId is the integer of ProductType.Technology,
        // converted to its decimal text.
        HashMap conditions = new HashMap<String, String>();
        conditions.put("typeId", ProductType.Technology.intValue() + "");
        return conditions;
    }

    /**
     * One listener instance serves both grids and the list; onItemClick tells them apart by tag.
     */
    private void setOnClick() {
        rl_back.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        myGridView_above.setOnItemClickListener(this);
        myGridView_below.setOnItemClickListener(this);
        myListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view, the class path, the method name and the JVM descriptor to
        // MobileDispatcher.monitorListener before handling the click.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TechnologyLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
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
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TechnologyLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // parent.getTag() is dereferenced, so every adapter view wired here needs a tag.
        // "aboveCategory", "belowCategory" and "recommend" select the list to index and are
        // compared without regard to case.
        String tag = parent.getTag().toString();
        if (tag.equalsIgnoreCase("aboveCategory")) {
            // Hands the tapped category's action value to RedirectActivityEntry to open the
            // matching screen.
            RedirectActivityEntry.toActivity(context, aboveCategories.get(position).action);
        }

        if (tag.equalsIgnoreCase("belowCategory")) {
            RedirectActivityEntry.toActivity(context, belowCategories.get(position).action);
        }

        if (tag.equalsIgnoreCase("recommend")) {
            // Opens product details with the tapped product's id and type id.
            ProductDetailsActivityEntry.toActivity(context, products.get(position).getProductId(), products.get(position).getTypeId());

        }

    }

    @Override
    protected void initViews() {
        super.initViews();

        // Fills the inherited cycleViewPager_banner from the fragment declared in this layout,
        // after super.initViews() has run.
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.technology_cycle_viewpager_content);
        myGridView_above = (MyGridView) findViewById(R.id.technology_mgv_aboveCategory);
        myGridView_below = (MyGridView) findViewById(R.id.technology_mgv_belowCategory);
        // The recommendation section uses a MyListView rather than a grid, so it uses
        // TechnologyRecommendAdapter.
        myListView = (MyListView) findViewById(R.id.technology_mlv_recommend);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        relativeLayout = (RelativeLayout) findViewById(R.id.land_tab);
    }
}
