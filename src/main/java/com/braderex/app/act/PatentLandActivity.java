/*
 * Shows a patent landing page: it fetches one PatentLand payload from ChannelsAPI and spreads it
 * over a banner pager, a service grid, a deal grid and a bottom image banner. The same fill steps
 * run after the first load and after each pull-to-refresh. Views must be found in initViews before
 * the payload arrives or listeners are attached, which is why onCreate calls it first. Clicks and
 * grid taps read the lists and banner stored by the fill steps, and each handler first reports its
 * arguments to MobileDispatcher.monitorListener.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.BottomBanner;
import com.braderex.android.core.net.api.bean.PatentLand;
import com.braderex.android.core.net.api.bean.PatentService;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.PatentLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.PatentDealAdapter;
import com.braderex.app.act.adapter.PatentServiceAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;
import com.braderex.app.act.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatentLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener{

    private PatentLand patentLand;
    private BottomBanner bottomBanner;
    private List<PatentService> patentServices;
    private MyGridView myGridView, myGridView_Deal;
    private PatentServiceAdapter adapter;
    private PatentDealAdapter adapter_deal;
    private ImageView imageView_BottomBanner;
    private RelativeLayout rl_back;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_land);

        // The API listeners below use context, so it is set before loadDatas starts the request.
        context = this;

        initViews();
        // The request is asynchronous; the views it fills already exist because initViews ran
        // first, and click listeners are attached right after without waiting for data.
        loadDatas();
        onClickBack();
        setRefreshListener();
    }

    private void loadDatas() {
        ChannelsAPI.getInstance(context).getPatentLand(new APIListener<PatentLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(PatentLandResp resp) {
                loading(false);
                patentLand = resp.getData();
                // With no data the loading indicator is cleared but the scroll view is not made
                // visible here and no section is filled.
                if (patentLand == null) {
                    return;
                }
                pull_scrollView.setVisibility(View.VISIBLE);
                setBanner(patentLand.banners);
                setPatentService(patentLand);
                setPatentDeal(patentLand);
                setBottomBanner(patentLand);
                bindExtLinks(patentLand);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Unlike loadDatas, no loading indicator is shown; the pull layout's own header reports
        // progress.
        super.onRefresh(pullToRefreshLayout);
        ChannelsAPI.getInstance(context).getPatentLand(new APIListener<PatentLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(PatentLandResp resp) {
                // The field is overwritten even when the data is null, though the sections keep
                // their last contents in that case.
                patentLand = resp.getData();
                if (resp.getData()!= null ){
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(patentLand.banners);
                    setPatentService(patentLand);
                    setPatentDeal(patentLand);
                    setBottomBanner(patentLand);
                    bindExtLinks(patentLand);
                }
                // Finishes with 0 both when data arrived and when it was null; only a failed
                // request finishes with 1.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }
    //专利服务内容
    private void setPatentService(PatentLand patentLand){
        // The field and the grid's adapter are only replaced together when there is at least one
        // item.
        if(patentLand.patentService != null && patentLand.patentService.size()>0){
            patentServices = patentLand.patentService;
            adapter = new PatentServiceAdapter(context);
            adapter.setDatas(patentServices);
            myGridView.setAdapter(adapter);
        }

    }
    //专利交易
    private void setPatentDeal(PatentLand patentLand){
        if(patentLand.patentDeal != null && patentLand.patentDeal.size()>0){
            // The list goes into products so onItemClick can map a tapped deal position to its
            // product id and type id.
            products = patentLand.patentDeal;
            adapter_deal = new PatentDealAdapter(context);
            adapter_deal.setDatas(products);
            myGridView_Deal.setAdapter(adapter_deal);
        }
    }
    //底部广告
    private void setBottomBanner(PatentLand patentLand){
        // The field is replaced even when null, which makes later bottom-banner clicks do nothing
        // while the old image stays shown.
        bottomBanner = patentLand.bottomBanner;
        if(bottomBanner != null){

            LoadImageUtils.loadImageByReassembly(bottomBanner.imageUrl, imageView_BottomBanner);
            }
    }
    //设置点击监听
    private void onClickBack(){
        rl_back.setOnClickListener(this);
        // This view gets the listener, but onClick has no case for its id, so its clicks do
        // nothing here.
        relativeLayout.setOnClickListener(this);
        myGridView.setOnItemClickListener(this);
        myGridView_Deal.setOnItemClickListener(this);
        imageView_BottomBanner.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/PatentLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only the back button and the bottom banner have actions; any other id passes through
        // with no effect.
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.patent_bottomBanner:      //专利运营-底下的广告
                if(bottomBanner != null){
                    RedirectActivityEntry.toActivity(context, bottomBanner.action);
                }
                break;
        }
    }
    @Override
    protected void initViews() {
        super.initViews();
        cycleViewPager_banner= (CycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.patent_cycle_viewpager_content);
        myGridView = (MyGridView) findViewById(R.id.patent_mgv_service);
        myGridView_Deal = (MyGridView) findViewById(R.id.patent_mgv_deal);
        imageView_BottomBanner = (ImageView) findViewById(R.id.patent_bottomBanner);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        relativeLayout = (RelativeLayout) findViewById(R.id.land_tab);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/PatentLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The grid's tag must be set, or toString throws; the tag string decides which list the
        // position indexes.
        String tag = parent.getTag().toString();
        if(tag.equalsIgnoreCase("patent_mgv_service")){
            // The position indexes patentServices, the same list given to the service adapter, so
            // it is in range while that adapter is shown.
            RedirectActivityEntry.toActivity(context, patentServices.get(position).action);
        }
        if (tag.equalsIgnoreCase("patent_mgv_deal")){
            // The deal grid's position indexes products, the same list its adapter shows, giving
            // the product id and type id for the details page.
            ProductDetailsActivityEntry.toActivity(context, products.get(position).getProductId(), products.get(position).getTypeId());
        }
    }
    @Override
    protected HashMap<String, String> getSearchConditions() {
        HashMap<String, String> conditions = new HashMap<>();
        // The type is sent as a decimal string, for example an intValue of 5 becomes "5".
        conditions.put("typeId", "" + ProductType.HuijuPatent.intValue());
        return conditions;
    }
}
