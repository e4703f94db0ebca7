/*
 * Shows one published demand, identified by the "demandId" intent extra, with a paged list of
 * recommended shops beneath it. init reads the extras, starts the detail request, configures the
 * WebView and the match banner, and wires the pull-up and item listeners. The detail response
 * fills the header views and then triggers the first shop page. Shop pages accumulate in allList,
 * which the adapter shows and the item click reads, while page tracks which page to ask for next.
 * The right toolbar icon shares the loaded detail, and the match banner redirects using the
 * RedirectAction extra.
 */
package com.braderex.app.demandcentre.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.R;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.ReleaseDetailShopAdapter;
import com.braderex.app.demandcentre.bean.DemandDetailBean;
import com.braderex.app.demandcentre.bean.ReleaseDetailShopBean;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.demandcentre.utils.StringUtil;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：发布详情</p>
 */
@Route(path = "/demand/ReleaseDetailActivity")
public class ReleaseDetailActivity extends BaseActivity {

    /**
     * Request body for the shop list; created on the first initShop call and reused afterwards, so
     * each page request overwrites the same keys.
     */
    private Map<String, Object> map;
    private String demandId;
    /**
     * Detail payload; stays null until the detail response arrives, and both setData and
     * onClickRight read it.
     */
    private DemandDetailBean.DataBean data;
    private ReleaseDetailShopAdapter adapter;
    /**
     * Match count passed as a string extra; null, empty or exactly "0" hides the match banner.
     */
    private String matchNumber;


    @BindView(R.id.riv_demand_detail)
    RoundImageView rivDemandDetail;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    WebView wbContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv_demand_hot)
    NoScrollListView lvDemandHot;
    @BindView(R.id.ptrs_demand_detail)
    PullToRefreshScrollView ptrsDemandDetail;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.match_text)
    TextView match_text;
    @BindView(R.id.match_click)
    LinearLayout match_click;
    @BindView(R.id.detail_shop)
    LinearLayout detailShop;
    @BindView(R.id.tv_textcontent)
    TextView tvTextcontent;
    /**
     * Redirect target read from the intent and handed to RedirectActivityEntry when the match
     * banner is tapped.
     */
    private RedirectAction action;
    /**
     * All shop rows loaded so far. The adapter is built on this same list, so appending to it and
     * notifying the adapter is enough to show new pages.
     */
    private ArrayList<ReleaseDetailShopBean.DataBean.ShopListBean> allList=new ArrayList<>();
    /**
     * Next page to request, starting at 1; raised only after a response with a non-null shop list.
     */
    private  int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_detail;
    }

    @Override
    protected void init() {
        setRightIcon(R.mipmap.demand_share);
        setNavTitle("发布详情");

       demandId = getIntent().getStringExtra("demandId");
      matchNumber = getIntent().getStringExtra("matchNumber");
        action = (RedirectAction) getIntent().getSerializableExtra("action");
        match_click.setFocusable(true);
        match_click.setFocusableInTouchMode(true);
        match_click.requestFocus();
        WebSettings ws = wbContent.getSettings();
        // The detail request is asynchronous, so setWebView below still runs before setData calls
        // loadUrl, and the settings apply to the first page load.
        initData();
        setWebView(ws);
        setHeadView();
        ptrsDemandDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // Pull-up fetches the next shop page; page already points one past the last page
                // added.
                initShop();
            }
        });
        lvDemandHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(position);
                args.add(id);
                // The listener's arguments and method signature are passed to MobileDispatcher
                // before the mall opens.
                MobileDispatcher.monitorListener(args, "com/braderex/app/demandcentre/activity/ReleaseDetailActivity$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // position indexes allList directly, which lines up because the adapter was built
                // on allList.
                MallModuleManager.openMall(ReleaseDetailActivity.this, allList.get(position).getMallId());
            }
        });
    }


    private void setHeadView() {
        // A missing or empty count is treated as 0 before formatting.
        double sourceNum = TextUtils.isEmpty(matchNumber) ? 0 : Double.parseDouble(matchNumber);
        match_text.setText("匹配到"+ StringUtil.setSourceNum(sourceNum)+"个服务符合你的需求,立刻查看");
        // With no match the banner is hidden and never gets a click listener.
        if ("0".equals(matchNumber)|| TextUtils.isEmpty(matchNumber)){
            match_click.setVisibility(View.GONE);
        }else {
        match_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                MobileDispatcher.monitorListener(args,
                        "com/braderex/app/demandcentre/activity/ReleaseDetailActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                match_click.setVisibility(View.VISIBLE);
                RedirectActivityEntry.redirect(ReleaseDetailActivity.this,action);
            }
        });
        }
    }



    /**
     * 网络请求
     */
    private void initData() {
        // A local map, separate from the map field that initShop reuses.
        HashMap<String, Object> map = new HashMap<>();
        map.put("demandId", demandId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/demandCenter/demandDetail", map).build().execute(new BeanCallback<DemandDetailBean>(this) {
            @Override
            public void onSuccess(DemandDetailBean response) {
                data = response.getData();
                if (data != null) {
                    // States "5" and "6" close the screen with a toast instead of showing the
                    // detail; only other states render the header and load the first shop page.
                    if ("5".equals(data.getState())||"6".equals(data.getState())){
                        ToastUtil.showToast("该内容已被删除");
                      finish();
                    }else {
                        setData();
                        initShop();
                    }

                }
            }
        });
    }


    private void setData() {

        if (!com.qualenor.androidutils.StringUtil.isEmptyOrNull(data.getAvatar())) {
            ImageUtil.loadPicByIv(ReleaseDetailActivity.this, data.getAvatar(), rivDemandDetail);
        }
        if (!com.qualenor.androidutils.StringUtil.isEmptyOrNull(data.getContratName())) {
            tvNikename.setText(data.getContratName());
        }

        // The address is province plus city, or the province alone when both are equal, e.g.
        // province "A" and city "A" gives "A"; nothing is set if either is empty.
        if (!com.qualenor.androidutils.StringUtil.isEmptyOrNull(data.getProvinceName()) && !com.qualenor.androidutils.StringUtil.isEmptyOrNull(data.getCityName())) {
            if (!data.getProvinceName().equals(data.getCityName())) {
                tvAddress.setText(data.getProvinceName() + data.getCityName());
            } else {
                tvAddress.setText(data.getProvinceName());
            }
        }

        if (!com.qualenor.androidutils.StringUtil.isEmptyOrNull(data.getTitle())) {
            // The category name goes in front in 【】 brackets, e.g. category "C" and title "T" give
            // "【C】T".
            tvTitle.setText("【"+data.getCategoryName() + "】" + data.getTitle());
        }
        if (!com.qualenor.androidutils.StringUtil.isEmptyOrNull(data.getShareAppUrl())) {
            // The suffix "&app=android" is appended to the URL as plain text.
            wbContent.loadUrl(data.getShareAppUrl() + "&app=android");

            wbContent.setWebViewClient(new CWWebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every link navigation is loaded in this same WebView; returning true
                        // keeps the system from handling it elsewhere.
                        wbContent.loadUrl(url);
                    return true;
                }

            });
        }


        // A null max price shows "面议" in place of a formatted price.
        if(data.getMaxPrice()!=null){
            tvPrice.setText(PriceUtil.getPrice(data.getMaxPrice()));
        }else{
            tvPrice.setText("面议");
        }
        if (!com.qualenor.androidutils.StringUtil.isEmptyOrNull(data.getCreateTime())) {
            tvTime.setText(data.getCreateTime());
        }


    }

    /**
     * 商家列表
     */
    private void initShop() {
        if (map == null) {
            map = new HashMap<>();
        }
        // Each call overwrites demandId and page in the shared map; pageSize is fixed at 5.
        map.put("demandId", demandId);
        map.put("page",page);
        map.put("pageSize",5);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/demandBuyers/businessRecommendationList", map).build().execute(new BeanCallback<ReleaseDetailShopBean>(this) {
            @Override
            public void onSuccess(ReleaseDetailShopBean response) {
                if (response != null && response.getData().getShopList() != null) {
                    ArrayList<ReleaseDetailShopBean.DataBean.ShopListBean> shopList = (ArrayList<ReleaseDetailShopBean.DataBean.ShopListBean>) response.getData().getShopList();
                    allList.addAll(shopList);
                    detailShop.setVisibility(View.VISIBLE);
                    // A page shorter than 5 rows is taken as the last one and onFullLoad ends
                    // further loading; otherwise pull-up stays available. For example, pages of 5
                    // and then 3 rows leave page at 3 with loading finished. An empty list also
                    // counts as the last page.
                    if (shopList.size() < 5) {
                        ptrsDemandDetail.onFullLoad();
                    } else {
                        ptrsDemandDetail.onLoadComplete();
                    }
                    if (adapter == null) {
                    adapter = new ReleaseDetailShopAdapter(ReleaseDetailActivity.this, allList);
                    lvDemandHot.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
                    // page advances only here, so a failed request or one with a null list asks
                    // for the same page again.
                    page++;
                } else {
                    // A null list on the first page hides the shop section; on later pages the
                    // rows already loaded stay visible.
                    if (page==1){
                        detailShop.setVisibility(View.INVISIBLE);
                    }
                    ptrsDemandDetail.onLoadComplete();
                }
            }
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
                // Ends the pull-up loading state after an error.
                ptrsDemandDetail.onLoadComplete();
            }
        });
    }



    //webview 设置
    private void setWebView(WebSettings ws) {
        // The "braderex-app " prefix lets the loaded page tell it runs inside the app.
        ws.setUserAgentString("braderex-app "+ws.getUserAgentString());
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        // This SINGLE_COLUMN setting is replaced by the NARROW_COLUMNS call further down, which is
        // the one that takes effect.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(false);
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);

        ws.setLoadWithOverviewMode(true);
        //按屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Densities 240, 160 and 120 get FAR, MEDIUM and CLOSE; XHIGH and TV also get FAR, and any
        // other density gets MEDIUM.
        if (mDensity == 240) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private ShareDialog shareDialog;
    private ShareBean shareBean;


    @Override
    public void onClickRight() {
        // data is set only by the detail response, so sharing does nothing until that response
        // has arrived.
        if (data == null) {
            return;
        }
        // A fresh ShareBean is built from the current detail on each tap, with the title, the
        // share URL, the category name as text and the avatar as image.
        shareBean = new ShareBean();
        shareBean.setShareTitle(data.getTitle());//分享标题
        shareBean.setShareUrl(data.getShareUrl());
        shareBean.setShareCotent(data.getCategoryName());
        shareBean.setShareImage(new UMImage(getThis(), data.getAvatar()));
        doShare();
    }

    private void doShare() {
        // The dialog is created once and reused; only its share info is replaced on each call.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(ReleaseDetailActivity.this);
        }
        shareDialog.setShareInfo(shareBean);
        shareDialog.showDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns; until then the @BindView fields are
        // null.
        ButterKnife.bind(this);
    }
}
