/*
 * Shows the specialist channel landing page. onCreate binds the views, starts a
 * ChannelsAPI.getSpecialistLand request, attaches the click listeners and enables pull-to-refresh.
 * The first load and each pull refresh both store the response in specialistLand. When that
 * response is non-null, they reveal pull_scrollView and fill the banner, the category grid and the
 * recommendation grid from it. The grids' adapters show the lists kept in specialistCategories and
 * products, so onItemClick can map a tapped position back to the item under it, choosing the list
 * by the tag of the tapped grid.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.bean.SpecialistCategory;
import com.braderex.android.core.net.api.bean.SpecialistLand;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.SpecialistLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.SpecialistCategoryAdapter;
import com.braderex.app.act.adapter.SpecialistRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专员频道
 */
public class SpecialistLandActivity extends BaseLandingPageActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Back area in the header; its id is the only one onClick acts on, finishing the activity.
     */
    private RelativeLayout rl_back;//释放Activity

    private MyGridView myGridView_category;
    private SpecialistCategoryAdapter adapter_category;

    private MyGridView myGridView_recommend;
    private SpecialistRecommendAdapter adapter_recommend;

    /**
     * Set only when the server returns a non-empty list, and kept so onItemClick indexes the same
     * list the category adapter is showing.
     */
    private List<SpecialistCategory> specialistCategories;
    /**
     * Same rule as specialistCategories, for the recommendation grid.
     */
    private List<Product> products;
    /**
     * Latest payload, replaced on every first load or refresh.
     */
    private SpecialistLand specialistLand;

    /**
     * The land_tab view, registered with this activity as its click listener.
     */
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views by id, and those views must exist
        // before the request callbacks and setOnClick use them.
        setContentView(R.layout.activity_specialist_land);
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }

    /**
     * First load: the loading overlay goes up on start and is cleared on each of the three outcome
     * paths (null data, success, failure).
     */
    private void loadDatas() {
        ChannelsAPI.getInstance(context).getSpecialistLand(new APIListener<SpecialistLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(SpecialistLandResp result) {
                specialistLand = result.getData();
                // A null payload renders nothing and leaves pull_scrollView as it was.
                if (specialistLand == null) {
                    loading(false);
                    return;
                }

                // The scroll content is made visible only once data has arrived.
                pull_scrollView.setVisibility(View.VISIBLE);
                //设置banner
                setBanner(specialistLand.banners);
                //热销分类列表
                setSpecialistCategory();
                //推荐好项目
                setSpecialistRecommend();

                bindExtLinks(specialistLand);
                loading(false);
            }

            @Override
            public void onFail(ApiException ex) {
                loading(false);
            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Refresh skips the loading overlay. It ends the pull with refreshFinish(0) when a
        // response arrives and refreshFinish(1) on failure.
        super.onRefresh(pullToRefreshLayout);
        ChannelsAPI.getInstance(context).getSpecialistLand(new APIListener<SpecialistLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SpecialistLandResp result) {
                // Assigned before the null check, so a refresh that returns no data leaves
                // specialistLand null while the views drawn earlier stay on screen.
                specialistLand = result.getData();
                if (result.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    //设置banner
                    setBanner(specialistLand.banners);
                    //热销分类列表
                    setSpecialistCategory();
                    //推荐好项目
                    setSpecialistRecommend();
                    bindExtLinks(specialistLand);
                }
                // Reached whether or not data came back, so an empty response still ends the pull
                // with code 0.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onFail(ApiException ex) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * Builds a fresh adapter on each call instead of updating the old one. A null or empty list
     * keeps the previous adapter and the previous specialistCategories, so tapped positions still
     * match what is shown.
     */
    private void setSpecialistCategory() {
        List<SpecialistCategory> categories = specialistLand.specialistCategory;
        if (categories != null && categories.size() > 0) {
            specialistCategories = categories;
            adapter_category = new SpecialistCategoryAdapter(context);
            adapter_category.setDatas(this.specialistCategories);
            myGridView_category.setAdapter(adapter_category);
        }


    }

    /**
     * Same replace-only-when-non-empty rule as the category grid, applied to products and the
     * recommendation grid.
     */
    private void setSpecialistRecommend() {
        List<Product> recommend = specialistLand.specialistRecommend;
        if (recommend != null && recommend.size() > 0) {
            products = recommend;
            adapter_recommend = new SpecialistRecommendAdapter(context);
            adapter_recommend.setDatas(this.products);
            myGridView_recommend.setAdapter(adapter_recommend);
        }
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        // Filter for the base page's search: typeId carries the integer of ProductType.Expert,
        // converted to its decimal text.
        HashMap conditions = new HashMap<String, String>();
        conditions.put("typeId", ProductType.Expert.intValue() + "");
        return conditions;
    }

    private void setOnClick() {
        rl_back.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        myGridView_category.setOnItemClickListener(this);
        myGridView_recommend.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Wraps the clicked view in a list and passes it to MobileDispatcher.monitorListener,
        // together with the class path, the method name and the JVM method descriptor, before
        // acting on the click.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/SpecialistLandActivity", "onClick",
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
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/SpecialistLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // parent.getTag() is dereferenced here, so each grid wired to this listener needs a tag.
        // "category" indexes specialistCategories and "recommend" indexes products, both compared
        // without regard to case.
        String tag = parent.getTag().toString();
        if (tag.equalsIgnoreCase("category")) {
            // Hands the category's action value to RedirectActivityEntry, which decides which
            // screen to open.
            RedirectActivityEntry.toActivity(context, specialistCategories.get(position).action);
        }

        if (tag.equalsIgnoreCase("recommend")) {
            // Opens product details using the product id and type id of the tapped recommendation.
            ProductDetailsActivityEntry.toActivity(context, products.get(position).getProductId(), products.get(position).getTypeId());
        }


    }

    @Override
    protected void initViews() {
        super.initViews();

        // cycleViewPager_banner is an inherited field. It is taken here from the fragment declared
        // in this layout, after super.initViews() has run.
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.specialist_cycle_viewpager_content);
        myGridView_category = (MyGridView) findViewById(R.id.specialist_category_myGridView);
        myGridView_recommend = (MyGridView) findViewById(R.id.specialist_recommend_myGridView);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        relativeLayout = (RelativeLayout) findViewById(R.id.land_tab);

    }

}
