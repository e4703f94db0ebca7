/*
 * Shows the outcome of a just-published demand. init reads the demand bean from the launching
 * intent, then asks the server for the count of matching sources and for the first page of
 * recommended shops. Each usable shop page is added to the adapter and recorded in shopPages, and
 * page moves on so the next pull-up asks for the following page. Tapping a shop maps the list
 * position back through the recorded pages to open that shop's mall. The go-look button follows
 * the demand's redirect action, and the right-hand title text posts a TabEvent and closes the
 * screen.
 */
package com.braderex.app.demandcentre.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.R;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.DemandResultShopAdapter;
import com.braderex.app.demandcentre.bean.PublicDemandBean;
import com.braderex.app.demandcentre.bean.ShopRecommendBean;
import com.braderex.app.demandcentre.bean.SourceNumBean;
import com.braderex.app.demandcentre.event.TabEvent;
import com.braderex.app.demandcentre.utils.StringUtil;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/demand/PublishResultsActivity")
public class PublishResultsActivity extends BaseActivity {

    @BindView(R.id.go_look)
    Button btGoLook;
    @BindView(R.id.tv_sourcenum)
    TextView tvSourcenum;
    @BindView(R.id.demand_recommend_lv)
    NoScrollListView lvResult;
    @BindView(R.id.no_shop)
    TextView tvNoShop;
    @BindView(R.id.ptrs_demand_detail)
    PullToRefreshScrollView pullToRefresh;
    @BindView(R.id.ll_services)
    LinearLayout ll_services;
    @BindView(R.id.no_service)
    TextView noService;

    /**
     * Demand id sent in both server requests; init takes it from the intent bean.
     */
    private String demandId;
    private DemandResultShopAdapter shopThreeAdapter;
    /**
     * Latest shop page returned by the server; setShop reads its list, so it must be assigned
     * before setShop runs.
     */
    private ShopRecommendBean.DataBean shspData;
    /**
     * Every page appended to the adapter, in order, so a list position can be mapped to its shop.
     */
    private List<ShopRecommendBean.DataBean> shopPages = new ArrayList<>();
    /**
     * 1-based page number for the next shop request. Only setShop increments it, after a page is
     * added, so a failed or unusable response leaves the same page to be requested again.
     */
    private int page = 1;
    private int pageSize = 5;

    private PublicDemandBean.DataBean data;
    /**
     * Redirect target for the go-look button, taken from the intent bean.
     */
    private RedirectAction action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publishresults;
    }

    @Override
    protected void init() {
        setTitleLine(true, R.color.base_bg_color);
        setNavTitle("发布完成");
        setRightText("完成");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        getTvRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/activity/PublishResultsActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Other subscribers, including this activity's own tabEvent handler, receive the
                // TabEvent before the screen closes.
                EventBus.getDefault().post(new TabEvent());
                finish();
            }
        });
        // With the back icon hidden, the right-hand text is the title bar's only way out.
        getIvLeft().setVisibility(View.GONE);

        // The launching intent must carry a serializable PublicDemandBean.DataBean under "data";
        // without it data is null and the next line throws.
        data = (PublicDemandBean.DataBean) getIntent().getSerializableExtra("data");
        demandId = data.getDemandId();
        action = data.getAction();

        initNumData();
        initShopData();
        initListView();
        initRefresh();
    }

    private void initListView() {
        shopThreeAdapter = new DemandResultShopAdapter(getThis());
    }

    private void initRefresh() {
        // Only pull-up does anything: it requests the page held in page and adds it to the list.
        // Pull-down is ignored.
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initShopData();
            }
        });
    }

    /**
     * Requests one page of recommended shops for the demand, pageSize shops at a time.
     */
    private void initShopData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandId", demandId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/demandBuyers/businessRecommendationList", params)
                .build()
                .execute(new BeanCallback<ShopRecommendBean>(
                        getThis()) {

                    @Override
                    public void onSuccess(ShopRecommendBean response) {
                        shspData = response.getData();
                        // A page is usable only when the call reports success and carries a
                        // non-null shop list; an empty list still passes and is added.
                        if (shspData != null && shspData.getShopList() != null && response.isSuccess()) {
                            pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
                            if (shspData.getShopList() != null) {
                                // With pageSize 5, a reply of 3 shops marks the list fully loaded,
                                // so pull-up stops offering more. Exactly 5 ends the load and
                                // leaves pull-up available.
                                if (shspData.getShopList().size() < pageSize) {
                                    //已加载完全
                                    pullToRefresh.onFullLoad();
                                } else {
                                    pullToRefresh.onLoadComplete();
                                }
                                setShop();
                            }
                        } else {
                            // An unusable reply on a later page leaves the shops already shown in
                            // place; only on the first page does it switch to the no-shop message.
                            if (page == 1) {
                                lvResult.setVisibility(View.GONE);
                                tvNoShop.setVisibility(View.VISIBLE);
                                pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                        }
                    }

                    /**
                     * 数据请求错误的回调
                     */
                    @Override
                    public void onError(int errCode, String msg) {
                        // Unlike an unusable reply, an error hides the list and disables pulling
                        // whatever page was being loaded.
                        lvResult.setVisibility(View.GONE);
                        tvNoShop.setVisibility(View.VISIBLE);
                        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                });
    }

    /**
     * Adds the latest page to the adapter, records it for position lookup and advances page.
     */
    private void setShop() {
        shopThreeAdapter.addAll(shspData.getShopList());
        shopPages.add(shspData);
        lvResult.setAdapter(shopThreeAdapter);
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/activity/PublishResultsActivity$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Walks the recorded pages, subtracting each page's size until the position falls
                // inside one. Example: with pages of 5 and 3 shops, a tap at position 6 is not
                // below 5, so it becomes 1. That is below 3, so the second shop of the second page
                // opens.
                for (ShopRecommendBean.DataBean pageData : shopPages) {
                    if (position < pageData.getShopList().size()) {
                        MallModuleManager.openMall(getThis(), pageData.getShopList().get(position).getMallId());
                        break;
                    }
                    position -= pageData.getShopList().size();
                }
            }
        });
        page++;
    }

    private void initNumData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandId", demandId);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/demandBuyers/matchSourceNum", params)
                .build()
                .execute(new BeanCallback<SourceNumBean>(getThis()) {

                    @Override
                    public void onSuccess(SourceNumBean response) {
                        SourceNumBean.DataBean data = response.getData();
                        // A missing data object counts as zero matches but leaves the count text
                        // unchanged.
                        int matchcount = data != null ? data.getMatchCount() : 0;
                        if (data != null) {
                            tvSourcenum.setText(StringUtil.setSourceNum(matchcount));
                        }
                        // With no matches, the go-look button and the services block are hidden
                        // and the no-service message is shown instead; any positive count restores
                        // them.
                        if (matchcount == 0) {
                            btGoLook.setVisibility(View.GONE);
                            ll_services.setVisibility(View.GONE);
                            noService.setVisibility(View.VISIBLE);
                            noService.setText("未匹配到符合您需求的服务...");
                        } else {
                            btGoLook.setVisibility(View.VISIBLE);
                            ll_services.setVisibility(View.VISIBLE);
                            noService.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.go_look)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_look:
                // Uses the redirect action that init read from the intent.
                RedirectActivityEntry.redirect(getThis(), action);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabEvent(TabEvent tabEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
