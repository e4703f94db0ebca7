/*
 * Shows one demand's detail to the account holding it and lets that user message or phone the
 * publisher, or release the demand. init reads the intent extras, sets up the WebView and calls
 * initData, which posts the detail request. On success setDemandDetail fills the views and, unless
 * refreshDetailOnly was set, initHotDemand fetches one page of related demands and appends it to
 * the adapter. The bottom bar depends on the type extra; releasing or finding the demand deleted
 * posts MyReleaseListDeteteEvent with the caller's position so the list screen can update.
 * demandDetailData is shared by the click handlers, the share button and the hot-list request.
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
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.GrabOrderListAdapter;
import com.braderex.app.demandcentre.bean.DemandDetailBean;
import com.braderex.app.demandcentre.bean.DemandHallListBean;
import com.braderex.app.demandcentre.event.MyReleaseListDeteteEvent;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.demandcentre.view.DemandDialog;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.mine.act.NotifyPriLetterContactsActivity;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import set.view.ContainsEmojiEditText;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path under which other screens open this activity; the caller supplies the demand id,
 * categoryId, type and position as intent extras that init reads.
 */
@Route(path = "/demand/ReleaseListDetailActivity")
public class ReleaseListDetailActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    WebView wbContent;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.detail_line)
    View detailLine;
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
    @BindView(R.id.tv_textcontent)
    TextView tvTextcontent;
    @BindView(R.id.ll_graborder_collect)
    LinearLayout llGraborderCollect;
    @BindView(R.id.ll_graborder_phone)
    LinearLayout llGraborderPhone;
    @BindView(R.id.ll_private_letter)
    LinearLayout llPrivateLetter;
    @BindView(R.id.detail_demand)
    LinearLayout detailDemand;
    @BindView(R.id.lv_graborder_hot)
    NoScrollListView lvGraborderHot;
    @BindView(R.id.lv_graborder_pic)
    NoScrollListView lvGraborderPic;
    @BindView(R.id.ptrs_graborder_detail)
    PullToRefreshScrollView pullToRefresh;
    @BindView(R.id.listdetail_one)
    LinearLayout listdetail_one;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.tv_release)
    TextView tv_release;

    /**
     * Created in init with categoryId; each hot-demand page is appended through addAll, so rows
     * accumulate across pages.
     */
    private GrabOrderListAdapter adapter;
    /**
     * Holds the latest detail response. It is null until the first success and is overwritten by
     * every response, so a response without data sets it back to null and the click handlers then
     * do nothing.
     */
    private DemandDetailBean.DataBean demandDetailData;
    /**
     * From the extra "grab_order_detail"; sent as demandId in the detail and release requests and
     * as demandDetailId in the hot-list request.
     */
    private String demandDetailId;
    /**
     * Stays -1 when the caller passes no categoryId extra.
     */
    private int categoryId = -1;
    private ShareDialog shareDialog;
    private ShareBean shareBean;
    /**
     * Page of the hot-demand list to request next; it starts at 1 and rises only after a non-empty
     * page is appended.
     */
    private int pageNo = 1;
    /**
     * Rows per hot-list page, also used to detect the last page: a page with fewer rows ends
     * loading.
     */
    private int pageSize = 5;
    private List<DemandHallListBean.DataBean.DemandListBean> demandList;
    /**
     * Picks the bottom bar: "hasDocked" or "hasRelease" show a status label, any other non-empty
     * value shows the action bar, and null or empty leaves the inflated layout untouched.
     */
    private String type;
    /**
     * Read from the extra key "postion", spelled as the sender writes it, defaulting to 0; echoed
     * in every event so the list can find the row.
     */
    private int position;
    /**
     * False until the first onResume has run.
     */
    private boolean resumedBefore;
    /**
     * One-shot flag read and cleared by the next initData, which then skips the hot-list request.
     */
    private boolean refreshDetailOnly;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releaselist_detail;
    }

    /**
     * Extras are read before the adapter (which needs categoryId) and before initData (which needs
     * the id), and the WebView settings are applied before setDemandDetail can call loadUrl.
     */
    @Override
    protected void init() {
        setRightIcon(R.mipmap.demand_share);
        setNavTitle("抢单详情");
        setTitleLine(true, R.color.base_bg_color);

        demandDetailId = getIntent().getStringExtra("grab_order_detail");
        categoryId = getIntent().getIntExtra("categoryId", -1);
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("postion", 0);
        // Takes initial focus on the title bar rather than on the content views below it.
        rl_title.setFocusable(true);
        rl_title.setFocusableInTouchMode(true);
        rl_title.requestFocus();
        adapter = new GrabOrderListAdapter(getThis(), categoryId);
        WebSettings ws = wbContent.getSettings();
        setWebView(ws);
        initData();
        initRefresh();
        initBottom();

    }

    /**
     * 底部UI的处理
     */
    private void initBottom() {
        // With no type the method returns without touching either bar.
        if (TextUtils.isEmpty(type)) {
            return;
        } else {
            // The two finished states only show the status row with its label; no click listeners
            // are attached in those cases.
            if (type.equals("hasDocked")) {
                listdetail_one.setVisibility(View.VISIBLE);
                ll_three.setVisibility(View.GONE);
                tv_release.setText("成功对接");
            } else if (type.equals("hasRelease")) {
                listdetail_one.setVisibility(View.VISIBLE);
                ll_three.setVisibility(View.GONE);
                tv_release.setText("已释放");
            } else {
                listdetail_one.setVisibility(View.GONE);
                ll_three.setVisibility(View.VISIBLE);
                llPrivateLetter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        MobileDispatcher.monitorListener(list,
                                "com/braderex/app/demandcentre/activity/ReleaseListDetailActivity$1", "onClick",
                                "onClick(Landroid/view/View;)V");
                        // Messaging needs a loaded detail with both a user id and a contact
                        // person; otherwise the tap is ignored. The person is packed into a
                        // NotifyBean and passed as a Serializable under "send_id".
                        if (demandDetailData != null && !EmptyUtils.isEmpty(demandDetailData.getUserId()) && !EmptyUtils.isEmpty(demandDetailData.getContactPerson())) {
                            if (demandDetailData.getIsMySelfDemand()) {
                                ToastUtil.showToast("您不可以私信自己哦");
                            } else {
                                NotifyListBean.NotifyBean notifyBean = new NotifyListBean.NotifyBean();
                                notifyBean.setSendId(demandDetailData.getUserId());
                                notifyBean.setNickname(demandDetailData.getContactPerson());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("send_id", notifyBean);
                                gotoActivity(NotifyPriLetterContactsActivity.class, bundle);
                            }
                        }
                    }
                });
                // This handler places the phone call, but only when the logged-in user's id
                // differs from the publisher's user id.
                llGraborderCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        MobileDispatcher.monitorListener(list,
                                "com/braderex/app/demandcentre/activity/ReleaseListDetailActivity$2", "onClick",
                                "onClick(Landroid/view/View;)V");
                        if (demandDetailData != null && !EmptyUtils.isEmpty(demandDetailData.getUserId())) {
                            String s = UserInfo.getUserInfo(getThis()).getId();
                            //判断登录ID是否等于发布需求的userid,等于就不能拨打电话
                            if (s.equals(demandDetailData.getUserId())) {
                                ToastUtil.showToast("不能电联自己");
                            } else {
                                callPhone();
                            }
                        }
                    }
                });
                // This handler opens the release dialog built by showDialog.
                llGraborderPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        MobileDispatcher.monitorListener(list,
                                "com/braderex/app/demandcentre/activity/ReleaseListDetailActivity$3", "onClick",
                                "onClick(Landroid/view/View;)V");
                        showDialog();
                    }
                });
            }
        }
    }

    /**
     * 释放需求的dailog框
     */
    private void showDialog() {
        // Cancel only dismisses. Sure checks the reason's length and then hands the dialog to
        // cancleItem, which dismisses it on both success and error.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = View.inflate(this, R.layout.my_releaselist_dialog, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        final ContainsEmojiEditText edit_text = (ContainsEmojiEditText) view.findViewById(R.id.edit_text);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list,
                        "com/braderex/app/demandcentre/activity/ReleaseListDetailActivity$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                alertDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list,
                        "com/braderex/app/demandcentre/activity/ReleaseListDetailActivity$5", "onClick",
                        "onClick(Landroid/view/View;)V");
                //获取对话框edittext的数据
                final String s = edit_text.getText().toString();
                // Length counts UTF-16 chars: a 37-char reason shows the toast and keeps the
                // dialog open for editing, while 36 or fewer is sent.
                if (s.length() > 36) {
                    ToastUtil.showToast("字数超过限制");
                } else {
                    //根据网络请求对需求的释放
                    cancleItem(demandDetailId, s, alertDialog);
                }
            }
        });

        alertDialog.show();
    }

    /**
     * 释放需求的网络请求
     */
    private void cancleItem(String demandId, final String reason, final AlertDialog alertDialog) {
        // The release request carries the demand id and the typed reason, which may be empty.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("demandId", demandId);
        map.put("reason", reason);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/demand/seller/demandRelease", map).build().execute(new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                // On success the event carries the position and the reason without the delete
                // flag, and the bottom bar switches to the same released look that type
                // "hasRelease" gives at start.
                alertDialog.dismiss();
                //释放成功后，通知列表更新数据
                //新建EventBus对象(position,data)
                MyReleaseListDeteteEvent myReleaseListDeteteEvent = new MyReleaseListDeteteEvent();
                myReleaseListDeteteEvent.setPosition(position);
                myReleaseListDeteteEvent.setData(reason);
                //发送事件
                EventBus.getDefault().post(myReleaseListDeteteEvent);
                //更改底部显示
                listdetail_one.setVisibility(View.VISIBLE);
                ll_three.setVisibility(View.GONE);
                tv_release.setText("已释放");
                ToastUtil.showToast("释放成功");
            }

            @Override
            public void onError(int code, String message) {
                // Code 107 is treated as the demand being gone, so a delete event is posted; any
                // other code shows the server's message.
                if (code == 107) {
                    ToastUtil.showToast("需求已被删除");
                    //通知列表该需求已被删除
                    contentDelete();
                } else {
                    ToastUtil.showToast(message);
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 一键拨打
     */
    private void callPhone() {
        //拨打电话的意图
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + demandDetailData.getContactPhone()));
        // ACTION_CALL dials "tel:" plus the contact phone directly. It is started only when
        // CALL_PHONE is already granted; otherwise a toast asks the user to enable it and no
        // request is made.
        if (ActivityCompat.checkSelfPermission(getThis(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 提示请求打开Phone权限
            ToastUtil.showToast("请打开通话权限");
            return;
        } else {
            startActivity(intent);
        }
    }

    private void initHotDemand() {
        // Reads demandDetailData's category, so it must run only after a non-null detail; initData
        // calls it just in that case. type is always 2 here.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("demandDetailId", demandDetailId);
        params.put("categoryId", demandDetailData.getCategoryId());
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", 2);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/demandCenter/hotRequestList", params).build().execute(new BeanCallback<DemandHallListBean>(getThis()) {
            @Override
            public void onSuccess(DemandHallListBean response) {
                DemandHallListBean.DataBean data = response.getData();
                // demandList is reset to null when the response has no data.
                demandList = data != null ? data.getDemandList() : null;
                if (data != null && !EmptyUtils.isEmpty(demandList)) {
                    detailDemand.setVisibility(View.VISIBLE);
                    // With pageSize 5, a page of 3 rows calls onFullLoad to stop further loading,
                    // while a full page of 5 calls onLoadComplete so more can follow.
                    if (demandList.size() < pageSize) {
                        pullToRefresh.onFullLoad();
                    } else {
                        pullToRefresh.onLoadComplete();
                    }
                    setHotDemand(demandList);
                } else {
                    // An empty first page hides the section while keeping its space; an empty
                    // later page keeps the rows already shown.
                    if (pageNo == 1) {
                        detailDemand.setVisibility(View.INVISIBLE);
                    }
                    pullToRefresh.onLoadComplete();
                }
            }
        });
    }

    /**
     * Appends the page, re-sets the adapter on the list and advances pageNo, so after page 1 the
     * next request asks for page 2.
     */
    private void setHotDemand(List<DemandHallListBean.DataBean.DemandListBean> hotDemandList) {
        adapter.addAll(hotDemandList);
        lvGraborderHot.setAdapter(adapter);
        pageNo++;
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("demandId", demandDetailId);
        // The flag is copied and cleared before the request so it applies to this call only; later
        // calls from pull-up or login fetch the hot list again.
        final boolean detailOnly = refreshDetailOnly;
        refreshDetailOnly = false;
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/demandCenter/demandDetail", params).build().execute(new BeanCallback<DemandDetailBean>(getThis()) {
            @Override
            public void onSuccess(DemandDetailBean response) {
                demandDetailData = response.getData();
                if (demandDetailData != null) {
                    // States "5" and "6" are handled as deleted: toast, delete event, and the
                    // screen closes without requesting the hot list.
                    if ("5".equals(demandDetailData.getState()) || "6".equals(demandDetailData.getState())) {
                        ToastUtil.showToast("该内容已被删除");
                        contentDelete();
                        finish();
                    } else {
                        setDemandDetail(demandDetailData);
                        if (!detailOnly) {
                            // Pull-up also comes through here, so each load-more fetches the
                            // detail again and then the next hot page.
                            initHotDemand();
                        }
                    }

                }

            }
        });
    }

    private void setDemandDetail(DemandDetailBean.DataBean demandDetail) {

        // Contact names over 15 chars are shortened by getLengthAbChinese with a limit of 15; null
        // or shorter names are shown as they are.
        if ((demandDetail.getContactPerson() != null) && demandDetail.getContactPerson().length()>15){
            tvNikename.setText(StringUtils.getLengthAbChinese(demandDetail.getContactPerson(), 15));
        }else{
            tvNikename.setText(demandDetail.getContactPerson());
        }
        tvTitle.setText("【" + demandDetail.getCategoryName() + "】" + " " + demandDetail.getTitle());
        // When province and city names match, the name is shown once; otherwise both are joined
        // with no separator.
        if (!demandDetail.getProvinceName().equals(demandDetail.getCityName())) {
            tvAddress.setText(demandDetail.getProvinceName() + demandDetail.getCityName());
        } else {
            tvAddress.setText(demandDetail.getProvinceName());
        }
        tvTime.setText(demandDetail.getCreateTime());
        // A null maximum price shows the negotiable label; otherwise PriceUtil formats its double
        // value.
        if (demandDetail.getMaxPrice() == null) {
            tvPrice.setText("面议");
        } else {
            tvPrice.setText(PriceUtil.getPrice(demandDetail.getMaxPrice().doubleValue()));
        }
        //内容为服务器提供html文档
        if (!StringUtil.isEmptyOrNull(demandDetail.getShareAppUrl())) {
            // The parameter app=android is appended with "&". Loading happens only when a share
            // app URL is present, so otherwise the WebView stays empty.
            wbContent.loadUrl(demandDetail.getShareAppUrl() + "&app=android");
            // Each navigation is loaded in this same WebView and the override returns true, so
            // links stay on this screen; every detail refresh installs a new client.
            wbContent.setWebViewClient(new CWWebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    wbContent.loadUrl(url);
                    return true;
                }
            });
        }
        // The publisher's avatar is loaded into the round image view.
        ImageUtil.loadPicByIv(this, demandDetail.getAvatar(), rivGraborderDetail);
    }

    private void setWebView(WebSettings ws) {
        // The "braderex-app " prefix lets served pages recognise requests from this app.
        String newUA = "braderex-app " + ws.getUserAgentString();
        ws.setUserAgentString(newUA);
        // 是否允许js开启window.open方法打开的窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏缩放按钮
        ws.setDisplayZoomControls(false);
        // 是否支持Javascript
        ws.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        ws.setUseWideViewPort(true);
        // 允许访问文件
        ws.setAllowFileAccess(true);
        // 使用内置缩放控件
        ws.setBuiltInZoomControls(true);
        // 支持缩放
        ws.setSupportZoom(true);
        // 设置自适应屏幕，两者合用
        ws.setLoadWithOverviewMode(true);
        // 获得屏幕信息
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Density picks the default zoom: 240 dpi, xhigh and tv use FAR, 160 MEDIUM, 120 CLOSE,
        // and any other value, e.g. 480, MEDIUM.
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
        // 支持内容重新布局
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 允许https页面加载http内容  安卓5.0以下默认是允许的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, hence the version check.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Posts the position with the delete flag set and no reason; used both for release code 107
     * and for detail states 5 and 6.
     */
    private void contentDelete() {
        //内容已被删除，事件通知发布需求界面刷新
        MyReleaseListDeteteEvent myReleaseListDeteteEvent = new MyReleaseListDeteteEvent();
        myReleaseListDeteteEvent.setPosition(position);
        myReleaseListDeteteEvent.setDetele(true);
        EventBus.getDefault().post(myReleaseListDeteteEvent);
    }

    /**
     * Sharing does nothing until a detail has loaded. Each tap builds a new ShareBean from the
     * title, the share URL (not the app URL the WebView loads) and the content.
     */
    @Override
    public void onClickRight() {
        //分享按钮
        if (demandDetailData == null) {
            return;
        }
        shareBean = new ShareBean();
        shareBean.setShareTitle(demandDetailData.getTitle());
        shareBean.setShareUrl(demandDetailData.getShareUrl());
        shareBean.setShareCotent(demandDetailData.getContent());

        doShare();
    }

    private void doShare() {
        // The dialog is created on the first share and reused, with its share info replaced before
        // each show.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareInfo(shareBean);
        shareDialog.showDialog();
    }

    private void showDialog(String userType) {
        DemandDialog mDialog = new DemandDialog(this, userType);
        mDialog.show();
    }

    /**
     * Only pull-up does anything; it goes through initData to refresh the detail and load the next
     * hot page.
     */
    private void initRefresh() {
        // 滚动到底自动加载
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 下拉刷新
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 上拉加载更多
                initData();
            }
        });
    }

    /**
     * Runs on the main thread, so the callbacks it starts may update views. The flag is false
     * here, so a full reload with the next hot page follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume after the first, since init already loads
        // it. These refreshes do not request the hot-demand list, so no rows are appended.
        if (resumedBefore) {
            // The flag must be set before initData, which reads and clears it at the start of the
            // call.
            refreshDetailOnly = true;
            initData();
        }
        resumedBefore = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
