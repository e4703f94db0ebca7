/*
 * Shows one demand's details and lets a seller grab it, send the poster a private letter, or share
 * it. init reads the demand id and category from the intent, sets up the WebView and starts the
 * detail request. A successful detail response fills the header views and then starts two more
 * requests: a page of hot demands and the seller's remaining grab count. Tapping grab posts
 * grabDemand, and the reply, grapCount and the stored detail decide which GrabOrderDialog opens.
 * pageNo, userType, grapCount and demandDetailData are shared across these callbacks, and pull-up
 * refresh or a LoginEvent fetches them again.
 */
package com.braderex.app.demandcentre.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qualenor.androidutils.StringUtil;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.act.utils.ToastUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.GrabOrderListAdapter;
import com.braderex.app.demandcentre.bean.DemandDetailBean;
import com.braderex.app.demandcentre.bean.DemandHallListBean;
import com.braderex.app.demandcentre.bean.SourceNumBean;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.demandcentre.view.DemandDialog;
import com.braderex.app.demandcentre.view.GrabOrderDialog;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.NotifyPriLetterContactsActivity;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/demand/GrabOderDetailsActivity")
public class GrabOderDetailsActivity extends BaseActivity {
    @BindView(R.id.ptrs_graborder_detail)
    PullToRefreshScrollView pullToRefresh;
    @BindView(R.id.detail_demand_title)
    RelativeLayout detailDemandTitle;
    @BindView(R.id.riv_graborder_detail)
    RoundImageView rivGraborderDetail;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    WebView wbContent;
    @BindView(R.id.tv_textcontent)
    TextView tvTextcontent;
    @BindView(R.id.lv_graborder_pic)
    NoScrollListView lvGraborderPic;
    @BindView(R.id.detail_line)
    View detailLine;
    @BindView(R.id.tv_graborder)
    TextView tvGrabOrder;
    @BindView(R.id.lv_graborder_hot)
    ListView lvGraborderHot;
    @BindView(R.id.no_hotdemand)
    LinearLayout noHotDemand;
    @BindView(R.id.ll_no_enter)
    LinearLayout llNoEnter;
    @BindView(R.id.ll_yes_enter)
    LinearLayout llYesEnter;
    @BindView(R.id.rl_bottom_graborder)
    RelativeLayout rlBottomGraborder;
    @BindView(R.id.tv_grab)
    TextView tvGrab;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.ll_graborder_collect)
    LinearLayout llGraborderCollect;
    @BindView(R.id.ll_graborder_phone)
    LinearLayout llGraborderPhone;
    @BindView(R.id.ll_private_letter)
    LinearLayout llPrivateLetter;
    @BindView(R.id.ll_has_enter)
    LinearLayout llHasEnter;


    private GrabOrderListAdapter adapter;
    /**
     * Category passed to the adapter; stays -1 when the intent has no "categoryId" extra. The
     * hot-demand request uses the detail's own category instead.
     */
    private int categoryId = -1;
    /**
     * Next hot-demand page to request. It starts at 1, goes up by one after each non-empty page in
     * setHotDemand, and goes back to 1 on login.
     */
    private int pageNo = 1;
    /**
     * Page size for hot demands; a page with fewer than 5 items is treated as the last one.
     */
    private int pageSize = 5;
    private ShareBean shareBean;
    private ShareDialog shareDialog;
    private String demandDetailId; //需求详情id
    private DemandHallListBean.DataBean data; //热门需求数据
    private DemandDetailBean.DataBean demandDetailData; //需求详情页面实体类
    /**
     * Set from the detail response. It controls which bottom layout shows and whether
     * initDemandNum sends its request at all.
     */
    private String userType;
    /**
     * Remaining grabs as shown in the grab dialogs: the server count minus one when positive,
     * otherwise 0 or the previous value.
     */
    private int grapCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graborder_detail;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setRightIcon(R.mipmap.demand_share);
        setNavTitle("抢单详情");
        setTitleLine(true,R.color.base_bg_color);
        demandDetailId = getIntent().getStringExtra("grab_order_detail");
        categoryId = getIntent().getIntExtra("categoryId", -1);
        detailDemandTitle.setFocusable(true);
        detailDemandTitle.setFocusableInTouchMode(true);
        detailDemandTitle.requestFocus();
        WebSettings ws = wbContent.getSettings();
        setWebView(ws);
        // initData only starts an asynchronous request, so initListView creates the adapter in
        // this same call, before any setHotDemand callback can add items to it.
        initData();
        initListView();
        initRefresh();
        //EventBus
        EventBus.getDefault().register(this);

    }


    private void initListView() {
        // The adapter gets the intent's categoryId, which may be -1.
        adapter = new GrabOrderListAdapter(getThis(), categoryId);
    }


    /**
     * 热门需求
     */
    private void initHotDemand() {
        // Called only from the detail success callback, so demandDetailData is non-null here and
        // supplies the category sent to the server.
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandDetailId", demandDetailId);
        params.put("categoryId", demandDetailData.getCategoryId());
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", 2);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/demandCenter/hotRequestList", params)
                .build()
                .execute(new BeanCallback<DemandHallListBean>(getThis()) {
                    @Override
                    public void onSuccess(DemandHallListBean response) {
                        data = response.getData();
                        // A non-empty page shows the section, and a short page ends loading. For
                        // example, 3 items with pageSize 5 calls onFullLoad, while 5 items leaves
                        // more loading possible.
                        if (data != null && data.getDemandList().size() > 0) {
                            noHotDemand.setVisibility(View.VISIBLE);
                            lvGraborderHot.setVisibility(View.VISIBLE);
                            if (data.getDemandList().size() < pageSize) {
                                pullToRefresh.onFullLoad();
                            } else {
                                pullToRefresh.onLoadComplete();
                            }
                            setHotDemand();
                        } else if (pageNo > 1) {
                            pullToRefresh.onFullLoad();
                        } else {
                            noHotDemand.setVisibility(View.GONE);
                            lvGraborderHot.setVisibility(View.GONE);
                            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    }
                });
    }

    private void setHotDemand() {
        // Pages are appended to the adapter's items rather than replacing them. Raising pageNo
        // afterwards makes the next call fetch the following page.
        adapter.addAll(data.getDemandList());
        lvGraborderHot.setAdapter(adapter);
        pageNo++;
    }

    /**
     * 需求详情
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandId", demandDetailId);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/demandCenter/demandDetail", params).build().
                execute(new BeanCallback<DemandDetailBean>(getThis()) {

                    @Override
                    public void onSuccess(DemandDetailBean response) {
                        // Does nothing when the response has no data, so the views keep whatever
                        // they showed before.
                        demandDetailData = response.getData();
                        if (demandDetailData != null) {
                            //5,6 表示需求已删除
                            if ("5".equals(demandDetailData.getState()) || "6".equals(demandDetailData.getState())) {
                                ToastUtil.showToast("需求已被删除！");
                                finish();
                                return;
                            }
                            // setDemandDetail must run first: it sets userType, which
                            // initDemandNum checks, and initHotDemand reads demandDetailData's
                            // category.
                            setDemandDetail(demandDetailData);
                            initHotDemand();
                            initDemandNum();
                        }
                    }
                });
    }


    /**
     * 抢单
     */
    public void grabDemand() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandId", demandDetailId);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/demand/seller/grabDemand", params)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // When isSuccess is false nothing happens, and no dialog opens.
                        if (response.isSuccess()) {
                            String message = response.getMessage();
                            int code = response.getCode();
                            // Code 1033 opens dialog 3; any other code runs the show() check.
                            if (code == 1033) {
                                showDialogNoMember(3);
                            } else {
                                show();
                            }
                        }
                    }
                });
    }

    /**
     * 剩余抢单次数
     */
    public void initDemandNum() {
        // Skipped when userType is empty or "noLogin", so grapCount keeps its earlier value (0 at
        // first).
        if (!EmptyUtils.isEmpty(userType) && !userType.equals("noLogin")) {
            OkHttpUtil.postByToken(getThis(), "openapi/V1/demand/seller/surplusGrabCount").build().
                    execute(new BeanCallback<SourceNumBean>(getThis()) {
                        @Override
                        public void onSuccess(SourceNumBean response) {
                            SourceNumBean numBean = response;
                            if (response.isSuccess() && numBean != null) {
                                SourceNumBean.DataBean data = numBean.getData();
                                // For example, a server count of 3 becomes 2, and a count of 0
                                // stays 0.
                                grapCount = data.getSurplusGrapCount();
                                if (grapCount > 0) {
                                    //再次抢需求数量
                                    grapCount = grapCount - 1;
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 展示需求详情
     */
    private void setDemandDetail(DemandDetailBean.DataBean demandDetail) {
        userType = demandDetail.getUserType();
        // The four listed user types show llNoEnter and hide llYesEnter. Any other value,
        // including null or empty, shows llYesEnter instead.
        if ((!EmptyUtils.isEmpty(userType) && "noLogin".equals(userType)) || "noFreeResMember".equals(userType) ||
                "noResMember".equals(userType) || "freeResMember".equals(userType)) {
            llNoEnter.setVisibility(View.VISIBLE);
            llYesEnter.setVisibility(View.GONE);
        } else {
            llNoEnter.setVisibility(View.GONE);
            llYesEnter.setVisibility(View.VISIBLE);
        }

        // Contact names longer than 15 characters go through StringUtils.getLengthAbChinese with a
        // limit of 15; shorter names and null are set as they are.
        if (demandDetail.getContactPerson() != null && demandDetail.getContactPerson().length() > 15) {
            tvNikename.setText(StringUtils.getLengthAbChinese(demandDetail.getContactPerson(), 15));
        } else {
            tvNikename.setText(demandDetail.getContactPerson());
        }
        // For example, category "A" and title "B" give "【A】B".
        tvTitle.setText("【" + demandDetail.getCategoryName() + "】" + demandDetail.getTitle());
        // Equal province and city names show once: "X" and "X" give "X", while "X" and "Y" give
        // "XY".
        if (demandDetail.getProvinceName().equals(demandDetail.getCityName())) {
            tvAddress.setText(demandDetail.getProvinceName());
        } else {
            tvAddress.setText(demandDetail.getProvinceName() + demandDetail.getCityName());
        }
        if (!StringUtil.isEmptyOrNull(demandDetail.getCreateTime())) {
            tvTime.setText(demandDetail.getCreateTime());
        }

        // Without a maximum price the text "面议" is shown instead of a formatted price.
        if (demandDetail.getMaxPrice() != null) {
            tvPrice.setText(PriceUtil.getPrice(demandDetail.getMaxPrice().doubleValue()));
        } else {
            tvPrice.setText("面议");
        }

        if (!StringUtil.isEmptyOrNull(demandDetail.getShareAppUrl())) {
            // The suffix starts with "&", so it assumes the share URL already has a query string.
            wbContent.loadUrl(demandDetail.getShareAppUrl() + "&app=android");
            // Every link followed in the page is loaded back into this same WebView, and returning
            // true stops the default handling.
            wbContent.setWebViewClient(new CWWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    wbContent.loadUrl(url);
                    return true;
                }
            });
        }
        // An empty or null avatar URL falls back to the bundled default avatar.
        if (!StringUtil.isEmptyOrNull(demandDetail.getAvatar())) {
            ImageUtil.loadPicByIv(this, demandDetail.getAvatar(), rivGraborderDetail);
        } else {
            rivGraborderDetail.setImageResource(R.mipmap.ic_avtar);
        }
    }

    private void setWebView(WebSettings ws) {
        // Puts the "braderex-app " prefix in front of the WebView's default user agent, so the
        // loaded page can tell the request came from the app.
        ws.setUserAgentString("braderex-app " + ws.getUserAgentString());
        //允许JS自动打开窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Density buckets map to a default zoom: 120 gives CLOSE, 160 and any unlisted density
        // give MEDIUM, and 213, 240 and 320 give FAR.
        if (mDensity == 240) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // This later call replaces the SINGLE_COLUMN set above, so NARROW_COLUMNS is the layout
        // algorithm that stays in effect.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onClickRight() {
        // Sharing is ignored until the detail response has arrived.
        if (demandDetailData == null) {
            return;
        }
        shareBean = new ShareBean();
        shareBean.setShareTitle(demandDetailData.getTitle());
        shareBean.setShareUrl(demandDetailData.getShareUrl());
        shareBean.setShareCotent(demandDetailData.getCategoryName());
        // The share image is built from the poster's avatar URL.
        shareBean.setShareImage(new UMImage(getThis(), demandDetailData.getAvatar()));
        doShare();
    }

    private void doShare() {

        // One ShareDialog is created the first time and reused after that; only its share info is
        // replaced on each tap.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareInfo(shareBean);
        shareDialog.showDialog();
    }


    /**
     * 申报要求
     */
    private void showDialog(String userType) {
        // A new DemandDialog is built for each tap, using the current userType.
        DemandDialog mDialog = new DemandDialog(this, userType);
        mDialog.show();
    }

    /**
     * 抢单提示
     */
    private void showDialogNoMember(int type) {
        GrabOrderDialog mDialog = new GrabOrderDialog(this, type);
        // The dialog gets grapCount as it is at this moment, which may still be 0 if the count
        // request has not returned.
        mDialog.setChance(grapCount);
        mDialog.show();
    }

    private void initRefresh() {
        // Pull-down does nothing. Pull-up requests the count and reloads the detail, and the
        // detail's success callback then asks for the next hot page and requests the count again.
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initDemandNum();
                initData();
            }
        });
    }

    /**
     * 抢需求判断
     */
    public void show() {
        // With no grabs left only dialog 4 opens. Otherwise dialog 1 opens for one's own demand,
        // dialog 5 when a check state is present, and dialog 2 in every other case.
        if (grapCount <= 0) {
            showDialogNoMember(4);
        } else {
            // Dialog 1 is chosen before the check-state test, so one's own demand never reaches
            // dialogs 5 or 2.
            if (demandDetailData.getIsMySelfDemand()) {
                showDialogNoMember(1);
            } else {
                if (!EmptyUtils.isEmpty(demandDetailData.getCheckState())) {
                    showDialogNoMember(5);
                } else {
                    showDialogNoMember(2);
                }
            }
        }
    }

    @OnClick({R.id.tv_graborder, R.id.tv_grab, R.id.tv_letter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Users of type "noLogin" go to login; every other userType, including null, opens the
            // requirements dialog.
            case R.id.tv_graborder:
                if (!EmptyUtils.isEmpty(userType) && userType.equals("noLogin")) {
                    gotoActivity(LoginActivity.class);
                } else {
                    showDialog(userType);
                }
                break;
            // Here the login test uses the detail's demandModule field, not userType. grabDemand
            // runs only when CommonUtil.isFastClick() returns true.
            case R.id.tv_grab:
                //抢单
                if (!EmptyUtils.isEmpty(demandDetailData.getDemandModule()) && demandDetailData.getDemandModule().equals("noLogin")) {
                    gotoActivity(LoginActivity.class);
                } else {
                    if (CommonUtil.isFastClick()) {
                        grabDemand();
                    }
                }

                break;
            case R.id.tv_letter:
                //私信
                if (!EmptyUtils.isEmpty(demandDetailData.getDemandModule()) && demandDetailData.getDemandModule().equals("noLogin")) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // Writing to one's own demand only shows a toast. Otherwise the letter screen
                    // needs a logged-in UserInfo and receives the poster's user id and contact
                    // name under "send_id".
                    if (demandDetailData.getIsMySelfDemand()) {
                        ToastUtils.showToast(getThis(), "您不可以私信自己哦！");
                    } else {
                        if (UserInfo.getUserInfo(getThis()).getLogin()) {
                            NotifyListBean.NotifyBean notifyBean = new NotifyListBean.NotifyBean();
                            notifyBean.setSendId(demandDetailData.getUserId());
                            notifyBean.setNickname(demandDetailData.getContactPerson());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("send_id", notifyBean);
                            gotoActivity(NotifyPriLetterContactsActivity.class, bundle);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Paging restarts at 1 and the adapter is emptied, so pages loaded before login are not
        // kept next to the reloaded ones. initDemandNum here still sees the old userType until
        // initData's callback calls it again.
        pageNo = 1;
        adapter.removeAll();
        initData();
        initDemandNum();

    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in init, so onLoginEvent stops being delivered to
        // this destroyed activity.
        super.onDestroy();
        //反注册Eventbus
        EventBus.getDefault().unregister(this);
    }
}
