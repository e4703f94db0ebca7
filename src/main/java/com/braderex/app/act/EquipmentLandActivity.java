/*
 * Shows the equipment landing page: it fetches one EquipmentLand record, fills the banner, a
 * category grid and a recommended-product grid from it, and routes taps on those grids to redirect
 * or product-detail screens. onCreate must bind views before loading and attaching listeners,
 * because both the load callbacks and setOnClick touch the grids. The first load and
 * pull-to-refresh both store the response in equipmentLand, which the set methods then read. The
 * lists kept in equipmentCategories and products are what onItemClick indexes. getSearchConditions
 * tells the base class to search by the equipment product type.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.EquipmentCategory;
import com.braderex.android.core.net.api.bean.EquipmentLand;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.EquipmentLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.EquipmentCategoryAdapter;
import com.braderex.app.act.adapter.EquipmentRecommendAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EquipmentLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /*****组件*****/
    private MyGridView myGridView_Category;
    private MyGridView myGridView_Recommend;

    private RelativeLayout rl_back;
    private RelativeLayout relativeLayout;

    /**
     * Adapters are recreated on each successful load rather than updated, so every refresh that
     * returns a non-empty list swaps in a new one.
     */
    private EquipmentCategoryAdapter adapter_category;
    private EquipmentRecommendAdapter adapter_recommend;


    /*****变量*****/
    private List<EquipmentCategory> equipmentCategories;
    /**
     * Together with equipmentCategories, holds the lists last bound to the grids; onItemClick
     * reads them by position, so they must match the adapters' data.
     */
    private List<Product> products;
    /**
     * Latest response payload; it is set before the set helpers run, and they read their lists
     * from it.
     */
    private EquipmentLand equipmentLand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_equipment_land);
        // Views are looked up first so the grids and rl_back exist when setOnClick runs and when
        // the load callbacks bind adapters.
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }


    private void loadDatas() {
        ChannelsAPI.getInstance(context).getEquipmentLand(new APIListener<EquipmentLandResp>() {
            @Override
            public void onStart() {
                // Shows the loading overlay; each path below hides it again.
                loading(true);
            }

            @Override
            public void onComplete(EquipmentLandResp resp) {
                equipmentLand = resp.getData();
                // A null payload only hides the overlay; the scroll view is not made visible and
                // nothing is bound.
                if (equipmentLand == null) {
                    loading(false);
                    return;
                }
                pull_scrollView.setVisibility(View.VISIBLE);

                setBanner(equipmentLand.banners);
                setEquipmentCategory();
                setEquipmentRecommend();
                bindExtLinks(equipmentLand);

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
        super.onRefresh(pullToRefreshLayout);
        ChannelsAPI.getInstance(context).getEquipmentLand(new APIListener<EquipmentLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(EquipmentLandResp resp) {

                // equipmentLand is overwritten even when the payload is null, so after an empty
                // refresh it holds null while the grids still show the earlier data.
                equipmentLand = resp.getData();
                if (resp.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);

                    setBanner(equipmentLand.banners);
                    setEquipmentCategory();
                    setEquipmentRecommend();
                    bindExtLinks(equipmentLand);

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

    /*设置分类*/
    private void setEquipmentCategory() {
        List<EquipmentCategory> categories = equipmentLand.equipmentCategory;
        // A null or empty list leaves the previous adapter and equipmentCategories untouched, so
        // after such a refresh, taps still resolve against the old entries.
        if (categories != null && categories.size() > 0) {
            equipmentCategories = categories;
            adapter_category = new EquipmentCategoryAdapter(context);
            adapter_category.setDatas(equipmentCategories);
            myGridView_Category.setAdapter(adapter_category);
        }
    }

    /*设置推荐*/
    private void setEquipmentRecommend() {
        List<Product> recommend = equipmentLand.equipmentRecommend;
        // Same rule as the category grid: only a non-empty list replaces products and the adapter.
        if (recommend != null && recommend.size() > 0) {
            products = recommend;
            adapter_recommend = new EquipmentRecommendAdapter(context);
            adapter_recommend.setDatas(products);
            myGridView_Recommend.setAdapter(adapter_recommend);
        }
    }

    /*给组件添加监听事件*/
    private void setOnClick() {
        //返回
        rl_back.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        myGridView_Category.setOnItemClickListener(this);
        myGridView_Recommend.setOnItemClickListener(this);
    }
    /*GridView组件添加监听事件*/
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Packs the four click arguments and reports them to MobileDispatcher with this class
        // path, method name and JVM descriptor before handling the tap.
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/EquipmentLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The grid is identified by its view tag, compared case-insensitively. "category" opens
        // the entry's action through RedirectActivityEntry, "recommend" opens the product's detail
        // page, and any other tag does nothing. Position i indexes the list stored by the matching
        // set method.
        String gridView_type = adapterView.getTag().toString();
        if(gridView_type.equalsIgnoreCase("category")){
            RedirectActivityEntry.toActivity(context,equipmentCategories.get(i).action);
        }
        if(gridView_type.equalsIgnoreCase("recommend")){
            ProductDetailsActivityEntry.toActivity(context, products.get(i).getProductId(),products.get(i).getTypeId());
        }
    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/EquipmentLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only rl_back is handled; a tap on land_tab also arrives here but falls to default, so it
        // is only reported.
        switch (view.getId()) {
            //返回
            case R.id.rl_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // super.initViews runs first so base-class views are bound; the banner fragment is then
        // taken from the fragment manager into the inherited cycleViewPager_banner.
        super.initViews();
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager().findFragmentById(R.id.equipment_cycle_viewpager_content);
        myGridView_Category = (MyGridView)findViewById(R.id.equipment_category_myGridView);
        myGridView_Recommend = (MyGridView)findViewById(R.id.equipment_recommend_myGridView);
        rl_back = (RelativeLayout)findViewById(R.id.rl_back);
        relativeLayout = (RelativeLayout)findViewById(R.id.land_tab);
    }

    @Override
    protected HashMap<String,String> getSearchConditions() {
        // Returns a single entry, typeId, set to the string form of the equipment type's int
        // value.
        HashMap<String,String> map = new HashMap<>();
        map.put("typeId","" + ProductType.Equipment.intValue());
        return map;
    }
}
