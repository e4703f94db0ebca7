/*
 * Shows one demand record: it loads the detail by the "demandId" intent extra, fills the header,
 * price, address and a WebView, then pages in related hot demands below it. A successful detail
 * load triggers the first hot-list request, because that request needs the category id from the
 * detail, and each later page comes from pull-up. The loaded detail in `data` drives the bottom
 * bar, share, private letter, favourite and phone actions. A LoginEvent from EventBus resets
 * paging and reloads everything so that actions match the new user type.
 */
package com.braderex.app.demandcentre.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qualenor.androidutils.StringUtil;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.DemandHallAdapter;
import com.braderex.app.demandcentre.bean.DemandDetailBean;
import com.braderex.app.demandcentre.bean.DemandHallListBean;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.demandcentre.view.DemandDialog;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.NotifyPriLetterContactsActivity;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path; item clicks in the hot list also open this same activity
 * with a different demandId.
 */
@Route(path = "/demand/DemandDetailActivity")
public class DemandDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.detail_demand_title)
    RelativeLayout detailDemandTitle;
    @BindView(R.id.riv_demand_detail)
    RoundImageView rivDemandDetail;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_textcontent)
    TextView tvTextcontent;
    /**
     * Bound to the tv_content id but used as a WebView that renders the demand body from the share
     * URL.
     */
    @BindView(R.id.tv_content)
    WebView wbContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_private_letter)
    LinearLayout llPrivateLetter;
    @BindView(R.id.ll_demand_collect)
    LinearLayout llDemandCollect;
    @BindView(R.id.ll_demand_phone)
    LinearLayout llDemandPhone;
    @BindView(R.id.iv_demand_detail_collect)
    ImageView ivDemandDetailCollect;
    @BindView(R.id.tv_demand_detail_collect)
    TextView tvDemandDetailCollect;
    @BindView(R.id.lv_demand_hot)
    NoScrollListView lvDemandHot;
    @BindView(R.id.no_hotdemand)
    LinearLayout noHotDemand;
    @BindView(R.id.rl_bottom_demand)
    RelativeLayout rlBottomDemand;
    /**
     * Also a click target, handled in the ll_no_enter case of onClick.
     */
    @BindView(R.id.ll_no_enter)
    LinearLayout ll_no_enter;
    @BindView(R.id.ll_has_enter)
    LinearLayout llHasEnter; //正常

    @BindView(R.id.ptrs_demand_detail)
    PullToRefreshScrollView ptrsDemandDetail;
    /**
     * Read once from the intent in init and sent with every request made here.
     */
    private String demandId;
    /**
     * Starts at 1, goes up by one after each non-empty hot page, and is reset to 1 on login.
     */
    private int pageNo =1;
    /**
     * Also the full-load threshold: a hot page shorter than this ends paging.
     */
    private int pageSize =5;
    private DemandHallAdapter hallAdapter;
    /**
     * Stays null until a detail request succeeds with data; click handlers and share read it
     * without a null check.
     */
    private DemandDetailBean.DataBean data;
    private DemandHallListBean.DataBean hotData;

    /**
     * Rebuilt on every share tap, so fields that are empty in the detail stay unset.
     */
    private ShareBean shareBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_detail;
    }

    @Override
    protected void init() {
        // Right icon, title and focus are set up before the detail request is sent.
        setRightIcon(R.mipmap.demand_share);
        setNavTitle("需求详情");
        demandId=getIntent().getStringExtra("demandId");
        detailDemandTitle.setFocusable(true);
        detailDemandTitle.setFocusableInTouchMode(true);
        detailDemandTitle.requestFocus();
        WebSettings ws = wbContent.getSettings();//设置某些网页自适应
        setWebView(ws);
        initData();
        hallAdapter = new DemandHallAdapter(this);
        // Pull-down does nothing here; only pull-up fetches the next hot page.
        ptrsDemandDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initHotData();
            }
        });
        ptrsDemandDetail.setFocusable(true);
        ptrsDemandDetail.setFocusableInTouchMode(true);
        ptrsDemandDetail.requestFocus();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Prefixes the default user agent with "braderex-app " so pages can tell they run inside the
     * app, then fixes zoom and layout.
     */
    private void setWebView(WebSettings ws) {
        String oldUserAgent = ws.getUserAgentString();
        String newUserAgent = "braderex-app " + oldUserAgent;
        ws.setUserAgentString(newUserAgent);

        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDisplayZoomControls(false);// 隐藏缩放控件
        ws.setJavaScriptEnabled(true);// 支持js
        ws.setAllowFileAccess(false);// 不允许访问文件数据

        ws.setBuiltInZoomControls(false);// 不使用内置缩放控件
        ws.setSupportZoom(false); // 不支持缩放
        ws.setLoadWithOverviewMode(true);
        // 按屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Maps density to a default zoom: 120 gives CLOSE, 160 gives MEDIUM, 213, 240 and 320 give
        // FAR, and any other value, for example 480, falls back to MEDIUM.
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
        // Overrides the SINGLE_COLUMN set earlier, so NARROW_COLUMNS is the layout that takes
        // effect.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Fetches the detail for demandId; on success it fills the screen and starts the first
     * hot-list page.
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandId", demandId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/demandCenter/demandDetail", params).build().execute(new BeanCallback<DemandDetailBean>(this) {
            @Override
            public void onSuccess(DemandDetailBean response) {
                data=response.getData();

                if (data != null) {
                    // States "5" and "6" end the screen with the deleted toast before anything is
                    // shown.
                    if ("5".equals(data.getState()) || "6".equals(data.getState())) {
                        ToastUtil.showToast("需求已被删除！");
                        finish();
                        return;
                    }
                    // The bottom bar and share icon appear only after a usable detail arrives;
                    // onError hides them again.
                    rlBottomDemand.setVisibility(View.VISIBLE);
                    getIvRightIcon().setVisibility(View.VISIBLE);
                    setData();
                    // Called only after data is set, because initHotData reads the category id
                    // from it.
                    initHotData();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                rlBottomDemand.setVisibility(View.GONE);
                getIvRightIcon().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests hot demands in the same category as the current one, passing the current demandId
     * with pageNo and pageSize.
     */
    private void initHotData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandDetailId", demandId);
        params.put("categoryId", data.getCategoryId());
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", 1);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/demandCenter/hotRequestList", params).build().execute(new BeanCallback<DemandHallListBean>(this) {
            @Override
            public void onSuccess(DemandHallListBean response) {
                hotData=response.getData();
                // A null body or an empty list both fall to the else branch.
                if (hotData != null&&hotData.getDemandList().size()>0) {
                    noHotDemand.setVisibility(View.VISIBLE);
                    lvDemandHot.setVisibility(View.VISIBLE);
                    // With pageSize 5, a page of 3 items marks the list fully loaded, while a page
                    // of 5 leaves pull-up open for page pageNo + 1.
                    if (hotData.getDemandList().size() < pageSize) {
                        ptrsDemandDetail.onFullLoad();
                    } else {
                        ptrsDemandDetail.onLoadComplete();
                    }
                    setHotData();
                }else {
                    noHotDemand.setVisibility(View.GONE);
                    lvDemandHot.setVisibility(View.GONE);
                    // Disabling the mode stops pull-up, so an empty page ends paging for the rest
                    // of this screen.
                    ptrsDemandDetail.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });
    }
    /**
     * Appends the page to the adapter rather than replacing it, then advances pageNo so the next
     * pull-up asks for the following page.
     */
    private void setHotData() {
        hallAdapter.addAll(hotData.getDemandList());
        lvDemandHot.setAdapter(hallAdapter);
        lvDemandHot.setOnItemClickListener(this);
        pageNo++;
    }

    /**
     * Chooses the action bar from the user type and fills each text field only when its value is
     * present, so the layout defaults remain otherwise.
     */
    private void setData() {

        // An empty user type or the viewer's own demand hides both action bars.
        if (StringUtil.isEmptyOrNull(data.getUserType())||data.getIsMySelfDemand()) {
          ll_no_enter.setVisibility(View.GONE);
            llHasEnter.setVisibility(View.GONE);

        } else {
            // These four user types get the ll_no_enter bar, whose click leads to login or to
            // DemandDialog instead of direct actions.
            if ("noLogin".equals(data.getUserType())||"noResMember".equals(data.getUserType())||"noFreeResMember".equals(data.getUserType())||"freeResMember".equals(data.getUserType())) {
                ll_no_enter.setVisibility(View.VISIBLE);
                llHasEnter.setVisibility(View.GONE);
            }else {
                ll_no_enter.setVisibility(View.GONE);
                llHasEnter.setVisibility(View.VISIBLE);
                // Only the collected state is set here; an uncollected demand keeps the layout's
                // default icon and text.
                if (data.getHasCollection()) {
                    ivDemandDetailCollect.setImageResource(R.mipmap.has_demand_collect);
                    tvDemandDetailCollect.setText(R.string.has_collect);
                }
            }
        }
        if (!StringUtil.isEmptyOrNull(data.getAvatar())) {
            ImageUtil.loadPicByIv(this, data.getAvatar(), rivDemandDetail);
        } else {
            rivDemandDetail.setImageResource(R.mipmap.ic_avtar);
        }
        if (!StringUtil.isEmptyOrNull(data.getContratName())) {
            tvNikename.setText(data.getContratName());
        }
        if (!StringUtil.isEmptyOrNull(data.getProvinceName()) &&
                !StringUtil.isEmptyOrNull(data.getCityName())) {
            // When province and city share a name, it is shown once instead of twice.
            if (!data.getProvinceName().equals(data.getCityName())) {
                tvAddress.setText(data.getProvinceName() + data.getCityName());
            } else {
                tvAddress.setText(data.getProvinceName());
            }
        }
        if (!StringUtil.isEmptyOrNull(data.getTitle())) {
            // The category name is put in brackets before the title, and only when the title
            // itself is non-empty.
            tvTitle.setText("【" + data.getCategoryName() + "】" + data.getTitle());
        }
        if (!StringUtil.isEmptyOrNull(data.getShareAppUrl())) {
            // The appended parameter begins with "&", so it relies on the share URL already
            // carrying a query string.
            wbContent.loadUrl(data.getShareAppUrl() + "&app=android");
            wbContent.setWebViewClient(new CWWebViewClient() {
                //拦截 url 跳转,在当前页面加载
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links with an http or https scheme are loaded into this same WebView; any
                    // other scheme, or a null url, is dropped. Returning true in every case stops
                    // the WebView from handling the link itself.
                    String scheme = url == null ? null : Uri.parse(url).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        wbContent.loadUrl(url);
                    }
                    return true;
                }
            });
        }
        // A null maximum price shows the negotiable label instead of a number.
        if (data.getMaxPrice() != null ) {
            tvPrice.setText(PriceUtil.getPrice(data.getMaxPrice().doubleValue()));
        } else {
            tvPrice.setText("面议");
        }
        if (!StringUtil.isEmptyOrNull(data.getCreateTime())) {
            tvTime.setText(data.getCreateTime());
        }
    }

    @Override
    public void onClickRight() {
        shareBean = new ShareBean();
        if (!EmptyUtils.isEmpty(data.getTitle())) { //分享标题
            shareBean.setShareTitle(data.getTitle());
        }
        if (!EmptyUtils.isEmpty(data.getShareUrl())) {  //分享链接地址
            shareBean.setShareUrl(data.getShareUrl());
        }
        if (!EmptyUtils.isEmpty(data.getCategoryName())) { //分享内容
            shareBean.setShareCotent(data.getCategoryName());
        }
        if (!EmptyUtils.isEmpty(data.getAvatar())) {
            shareBean.setShareImage(new UMImage(getThis(),data.getAvatar()));
        }
        doShare();
    }

    private ShareDialog shareDialog;  //分享

    private void doShare() {
        // The dialog is created once and reused, getting the latest shareBean on each tap.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareInfo(shareBean);
        shareDialog.showDialog();
    }
    private void showDialog() {
        // DemandDialog receives the current user type.
        DemandDialog demandDialog=new DemandDialog(this,data.getUserType());
        demandDialog.show();
    }

    @OnClick({R.id.ll_private_letter, R.id.ll_demand_collect, R.id.ll_demand_phone
    ,R.id.ll_no_enter})
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        // Passes the clicked view and a method descriptor to MobileDispatcher before any branch
        // runs.
        MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/activity/DemandDetailActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.ll_private_letter: //私信
                // Own demands block the private letter; otherwise the owner's user id and nickname
                // are passed to the letter screen as a serializable bean.
                if (data.getIsMySelfDemand()) {
                    ToastUtil.showToast("不能私信自己");
                }else {
                    NotifyListBean.NotifyBean notifyDataBean = new NotifyListBean.NotifyBean();
                    notifyDataBean.setSendId(data.getUserId());
                    notifyDataBean.setTitle(data.getNickName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("send_id", notifyDataBean);
                    gotoActivity(NotifyPriLetterContactsActivity.class, bundle);
                }
                break;
            case R.id.ll_no_enter:
                // An empty user type makes this tap do nothing; noLogin goes to login, the
                // viewer's own demand shows a toast, and every other type opens DemandDialog.
                if (!EmptyUtils.isEmpty(data.getUserType())) {
                    if("noLogin".equals(data.getUserType())){
                        gotoActivity(LoginActivity.class);
                    } else if (data.getIsMySelfDemand()) {
                        ToastUtil.showToast("您不能联系自己!");
                    }
                    else{
                        showDialog();
                    }
                }
                break;
            case R.id.ll_demand_collect: //收藏
                if (data.getIsMySelfDemand()) {
                    ToastUtil.showToast("不能收藏自己");
                }else {
                    // An already collected demand sends no request, so repeated taps are ignored.
                    if (!data.getHasCollection()){
                        demandCollection();
                    }
                }
                break;
            case R.id.ll_demand_phone: //打电话
                if (data.getIsMySelfDemand()) {
                    ToastUtil.showToast("不能电联自己");
                }else {
                    // freeResMember users get DemandDialog instead of a call.
                    if ("freeResMember".equals(data.getUserType())){
                        showDialog();
                    }else {
                        callPhone();
                    }
                }
                break;
        }
    }

    /**
     * On success the server message is shown and the icon, text and hasCollection flag are
     * updated, so later taps skip the request.
     */
    private void demandCollection() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("demandId", demandId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/demand/seller/demandCollection", params).build().execute(new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                String message = response.getMessage();
                ToastUtil.showToast(message);
                ivDemandDetailCollect.setImageResource(R.mipmap.has_demand_collect);
                tvDemandDetailCollect.setText(R.string.has_collect);
                data.setHasCollection(true);
            }
        });
    }
    private void callPhone() {
        // ACTION_CALL dials the contact phone directly instead of opening the dialer.
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + data.getContactPhone()));
        // Without the CALL_PHONE grant only a toast is shown; no permission request is made here.
        if (ActivityCompat.checkSelfPermission(getThis(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("请打开通话权限");
        } else {
            startActivity(phoneIntent);

        }

    }
    /**
     * After login the hot list is cleared and paging restarts at page 1; reloading the detail
     * re-runs setData, so the action bars follow the new user type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        pageNo = 1;
        hallAdapter.removeAll();
        initData();
    }

    /**
     * Reports the arguments to MobileDispatcher, then opens a new detail screen for the tapped hot
     * demand using the adapter item at that position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/activity/DemandDetailActivity",
                "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        Intent intent=new Intent();
        intent.setClass(this,DemandDetailActivity.class);
        intent.putExtra("demandId",hallAdapter.getItem(position).getDemandId());
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops LoginEvent delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
