/*
 * Builds and runs an app home screen: a pull-to-refresh scroll view holding an image carousel,
 * four channel icons, rotating headline text, ad slots, tabbed service and shop lists, paged hot
 * demands and a hot information list. init looks up the views first. Then, for each of three data
 * sets (the home payload, hot demands and hot information), it either parses cached JSON from
 * LocalDao or requests the data over the network. Every successful response is rendered and
 * written back to the cache, and a pull refresh clears the carousel and tab rows and requests all
 * three again. A Handler rotates the headline text every three seconds (message 1) and runs the
 * notification reminder check (message 2). Scroll offsets fade the search bar, and request wait
 * times are saved to SPUtils and uploaded through AppPointHelpr.
 */
package com.braderex.app.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualenor.androidutils.IO.LogCat;
import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.app.R;
import com.braderex.app.act.custom.BaseViewPager;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.act.custom.ViewPagerGetHight;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.entry.SearchActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;
import com.braderex.app.act.utils.ViewFactory;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.community.act.CommunityHomeActivity;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.home.adapter.HotDemandAdapter;
import com.braderex.app.home.adapter.HotInformationAdapter;
import com.braderex.app.home.bean.NewHomeBean;
import com.braderex.app.home.bean.NewHomeHotInformationBean;
import com.braderex.app.home.bean.NewHomeHotRequestBean;
import com.braderex.app.home.bean.NewHomeInformationBean;
import com.braderex.app.home.event.FragmentEvent;
import com.braderex.app.home.event.NoticeCheckEvent;
import com.braderex.app.membercentre.view.NoticeDialog;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.LocalBean;
import com.braderex.app.orm.dao.LocalDao;
import com.braderex.app.search.act.SearchResultThreeActivity;
import com.braderex.app.service.MemberService;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.AppPointHelpr;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import set.utils.NoticeUtils;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PhoneInfo;
import com.braderex.app.utils.SPUtils;
import com.braderex.app.utils.VersionCheckUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新首页
 */

public class NewSetHomeFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Minimum gap in milliseconds between two accepted taps on a hot information item; the item
     * click handler compares it against lastClickTime.
     */
    public final static int DELAY = 800;// 防止重复点击
    private CycleViewPager fragment_cycle_viewpager_content;
    private PullToRefreshLayout new_home_refresh;
    private LinearLayout hot_demand_shap_icon;
    private ImageView home_icon_one;
    private ImageView home_icon_two;
    private ImageView home_icon_thress;
    private TextSwitcher roll_textview;
    /**
     * Created on first use by getLocalDao and used to read and write the cached JSON for the three
     * home sections.
     */
    private LocalDao localDao;
    private TextView home_search_text;
    private LinearLayout search_ll;
    private ImageView hot_demand_picture1;
    private ImageView hot_demand_picture2;
    private ImageView hot_demand_picture3;
    private ImageView home_icon_four;
    private TextView newset_title_text;
    private ImageView newset_title_picture;
    private LinearLayout newset_title_search;
    private PullableScrollView newset_scrollview;

    private MyListView hot_information_listView;//热门资讯listView

    /**
     * Pages handed to the carousel. setBanner only appends to this list, so it must be cleared
     * before a new banner list is applied, as setHomePromotion and onRefresh do.
     */
    private List<ImageView> views = new ArrayList<ImageView>();//轮播图片集合
    private List<NewHomeInformationBean.BannerBean> banner;//轮播信息
    private List<NewHomeInformationBean.KnowledgeexpressBean> knowledgeexpress;//轮播文字

    private View view;
    private RadioGroup hot_service_radioGroup;
    private RadioGroup select_resources_radioGroup;
    private LinearLayout hot_demand_more;
    private LinearLayout hot_service_more;
    private LinearLayout hot_shop;
    private LinearLayout hot_information_more;
    private LinearLayout ll_service_robot;
    private PercentLinearLayout home_icon_ll;
    private ImageView home_icon_activity;
    private ImageView shopcart;
    private ImageView home_gg_two_one;
    private ImageView home_gg_two_two;
    private LinearLayout home_two_icon_ll;
    private ImageView home_gg_thress;
    private LinearLayout home_gg_ll;
    private ImageView home_imageview_search_icon;

    /**
     * Filled from the cache or the network before setHomePromotion runs; setRadioButton also reads
     * its tab names from it.
     */
    private NewHomeInformationBean homeData;//首页的所有数据
    /**
     * Cache rows read once in init. Each value is the JSON that the matching network callback
     * wrote after its last successful response.
     */
    private LocalBean homePromotions;
    private LocalBean homeHotDemand;
    private LocalBean homeHotInfo;
    /**
     * Hot demand payload; setHomeHotDemand reads its demand list to build the pager pages.
     */
    private NewHomeHotRequestBean.DataBean homeHotDemandData;
    private ViewPagerGetHight hot_information_viewpager;
    /**
     * Hot information items. The list's item click handler indexes this list directly, so it must
     * be the same data the adapter was built from.
     */
    private ArrayList<NewHomeHotInformationBean.DataBean> hotInformation;
    /**
     * Time of the last accepted item tap; 0 until the first tap.
     */
    private long lastClickTime = 0;
    /**
     * Measured once, after the carousel pager's first layout. Until then it is 0, so any positive
     * scroll offset falls into the fully opaque branch of the scroll listener.
     */
    private int bannersHeight;//轮播图片的高度
    /**
     * Together with creatTimeMillis this gives the wait time uploaded by saveAppPoint. onRefresh
     * sets it to -1 so that the upload reports "-1".
     */
    private long endTimeMillis;//结束的时间
    private long creatTimeMillis;//开始的时间
    private PhoneInfo phoneInfo;
    /**
     * Start and end stamps for the three requests. Each difference is stored in SPUtils under a
     * MemberService key, and "-1" is stored when the request fails.
     */
    private long starthomePromotionsTime;
    private long endHomePromotionsTime;
    private long startHomehotInfoTime;
    private long endHomehotInfoTime;
    private long startHomehotTime;
    private long endHomehotTime;
    /**
     * Index of the next headline in knowledgeexpress. The handler advances it and setRollDate
     * wraps it back to 0.
     */
    private int mCount = 0;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fragmentScollTop = true;
        } else {
            fragmentScollTop = false;
        }
    }

    /**
     * Starts true, so the first display counts as shown before any hide or show change arrives.
     */
    private Boolean fragmentScollTop = true;
    /**
     * Becomes true once the scroll view has moved away from the top, and false again at offset 0;
     * set only by the scroll listener.
     */
    private Boolean scrollviewTop = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newset_home;
    }
    private  VersionCheckUtil versionCheckUtil=null;
    @Override
    protected void init(LayoutInflater inflater) {
        // The version check starts before any view work or data loading.
        doVersionCheck();
        // Start stamp for the wait time that saveAppPoint reports.
        creatTimeMillis = System.currentTimeMillis();
        // Registration must come before any FragmentEvent can be delivered; onDestroyView undoes
        // it.
        EventBus.getDefault().register(this);
        phoneInfo = new PhoneInfo(getContext());
        // initView must run first, because both the cache path and the network path below write
        // into the views it looks up.
        initView();
        initEvent();
        // Each of the three sections is cache-first. A non-empty cached JSON is rendered at once
        // and no request is made until the next pull refresh; otherwise the request fills the view
        // and writes the cache.
        homePromotions = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.HOME_PROMOTIONS.getValue());//首页所有的信息
        homeHotDemand = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.HOME_HOT_DEMAND.getValue());//热门需求
        homeHotInfo = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.HOME_HOT_INFO.getValue());//最新资讯

        if (homePromotions != null && !EmptyUtils.isEmpty(homePromotions.getValue())) {
            // The cached value is the serialized data object written by initDate, so it parses
            // straight into NewHomeInformationBean.
            homeData = new Gson().fromJson(homePromotions.getValue(), NewHomeInformationBean.class);
            setHomePromotion();
        } else {
            initDate();
        }
        if (homeHotDemand != null && !EmptyUtils.isEmpty(homeHotDemand.getValue())) {
            // The TypeToken keeps the generic type for Gson. The cached value holds only the data
            // object, not the whole response.
            Type type = new TypeToken<NewHomeHotRequestBean.DataBean>() {
            }.getType();
            homeHotDemandData = new Gson().fromJson(homeHotDemand.getValue(), type);
            // The cached path shows the page dots and attaches the page listener itself, matching
            // what initHotDemand does around a successful request.
            hot_demand_shap_icon.setVisibility(View.VISIBLE);
            setThressIcon();
            setHomeHotDemand();
        } else {
            initHotDemand();
        }
        if (homeHotInfo != null && !EmptyUtils.isEmpty(homeHotInfo.getValue())) {
            // The cached hot information value is a JSON array, so it needs a List type token.
            Type type = new TypeToken<List<NewHomeHotInformationBean.DataBean>>() {
            }.getType();
            hotInformation = new Gson().fromJson(homeHotInfo.getValue(), type);
            setHomeInfo();
        } else {
            initHotInformation();
        }
        // Attaches this fragment as the pull-refresh listener, then sets up the search bar styling
        // that follows the scroll offset.
        onRefreshListener();
        setRefreshLayout();
        // Message 2 makes the handler run notictCheck one second after init.
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Shows the notification reminder when notifications are disabled, at most once every seven
     * days. A stored noticeTime of 0 counts as never shown: the dialog appears and the current
     * time is saved. Otherwise the stored time plus seven calendar days is compared with now. If
     * the time was saved on day 0, a check on day 5 does nothing, while a check on day 8 saves the
     * new time and shows the dialog.
     */
    private void notictCheck(){
        boolean notificationEnable = NoticeUtils.isNotificationEnabled(getActivity());
        if(!notificationEnable){
            long newTime = System.currentTimeMillis();
            Long noticeTime = SPUtils.getLong("noticeTime");
        if (noticeTime != 0){
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(noticeTime);
            // Calendar.DATE adds whole calendar days, so the date rolls over month and year ends
            // correctly.
            calendar.add(Calendar.DATE,7);
            long timeInMillis = calendar.getTimeInMillis();
            if(newTime > timeInMillis){
                SPUtils.saveLong("noticeTime",newTime);
                showNoticeDialog();
            }
        } else {
            SPUtils.saveLong("noticeTime",newTime);
            showNoticeDialog();
        }
    }
    }

    private void showNoticeDialog(){
        // The dialog's load button posts a NoticeCheckEvent on EventBus and then closes the
        // dialog; any subscriber to that event handles what follows.
        final NoticeDialog dialog = new NoticeDialog(getContext());
        dialog.show();
        dialog.getTvLaod().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the click arguments and a descriptor of this listener to
                // MobileDispatcher.monitorListener before the handler's own work. The other
                // listeners in this class do the same, each with its own descriptor.
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                EventBus.getDefault().post(new  NoticeCheckEvent());
                dialog.dismiss();
            }
        });

    }

    //初始化点击事件
    private void initEvent() {
        //最新资讯的条目
        hot_information_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$5",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The click point is recorded even when the tap is then dropped by the null check
                // or the time gate.
                CommonUtil.saveUMPoint(getContext(), "Hot_information_R");
                if (hotInformation != null) {
                    long currentTime = System.currentTimeMillis();

                    if (currentTime - lastClickTime > DELAY) {
                        lastClickTime = currentTime;
                        // position indexes hotInformation directly, so the list and the adapter
                        // must hold the same items in the same order.
                        NewHomeHotInformationBean.DataBean dataBean = hotInformation.get(position);
                        // Copies the item's id, title, cover, content and its action's URL and
                        // type into an ArtListEntity and an ActionBean, which
                        // ActionUtil.actionGoto uses to navigate.
                        ArtListEntity artListEntity = new ArtListEntity();
                        ActionBean actionBean = new ActionBean();
                        artListEntity.setArtId(dataBean.getId());//文章的id
                        actionBean.setHttpsurl(dataBean.getAction().getHttpsurl());//需要跳转的路径
                        artListEntity.setAction(actionBean);
                        artListEntity.setTitle(dataBean.getTitle());//文章的标题
                        artListEntity.setImageUrl(dataBean.getCover());//图片
                        artListEntity.setSummary(dataBean.getContent());//副标题广告描述
                        actionBean.setType(dataBean.getAction().getType());
                        ActionUtil.actionGoto(getActivity(), actionBean, artListEntity);


                    }
                }
            }
        });
    }

    //检查软件升级
    private void doVersionCheck(){
       versionCheckUtil = VersionCheckUtil.getInstance(getActivity());
       versionCheckUtil.checkForNewVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计结束时间
        endTimeMillis = System.currentTimeMillis();
        // The flag is cleared before uploading, so the report goes out once. onRefresh's delayed
        // task also clears the flag after 6 s.
        if (MemberService.isSpecify == true) {
            MemberService.isSpecify = false;
            saveAppPoint();
        }
        //push 网络请求消息
        boolean newInstance = SPUtils.getBoolean("activityOpen");
        // The preference is reset before broadcasting, so later resumes send nothing until
        // something sets it again.
        if (newInstance) {
            SPUtils.saveBoolean("activityOpen", false);
            Intent intent = new Intent();
            intent.setAction("com.braderex.app.push");
            getActivity().sendBroadcast(intent);
        }

    }

    /**
     * Returns the elapsed milliseconds as a string, or "-1" when endTimeMillis carries the -1
     * marker set by onRefresh. For example, a create time of 10000 and an end time of 12500 give
     * "2500".
     */
    private String getWaitTime(long creatTimeMillis, long endTimeMillis) {
        long mWaitTime;

        if (endTimeMillis == -1l) {
            return "-1";
        }

        mWaitTime = endTimeMillis - creatTimeMillis;

        return mWaitTime + "";
    }

    private void saveAppPoint() {

        // Uploads the wait time under MOBILE_MONITOR_HOME. The success callback only logs the
        // response code and message.
        String time = getWaitTime(creatTimeMillis, endTimeMillis);
        AppPointHelpr.upAppPoint(getContext(), time,
                "MOBILE_MONITOR_HOME", new MBaseCallback<BaseBean>(getContext()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        LogCat.d("===" + response.getCode() + response.getMessage());
                    }
                });

    }

    /**
     * Ties the search bar's look to the scroll offset, using the carousel height as the fade
     * distance. At offset 0 the bar is transparent with a white pill. Between 0 and bannersHeight
     * the bar's alpha grows linearly and the icons switch at the halfway point. Beyond that the
     * bar is fully opaque.
     */
    private void setRefreshLayout() {
        // The search pill's background must be a GradientDrawable in the layout, because its fill
        // and stroke are changed in place on every scroll.
        final GradientDrawable search = (GradientDrawable) newset_title_search.getBackground();
        final BaseViewPager viewPager = fragment_cycle_viewpager_content.getViewPager();
        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the height is read once,
                // after the pager has been laid out.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                 //相对应的viewpager的高度
                bannersHeight = viewPager.getHeight();

            }
        });

        newset_scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                //滑动的高度
                float scrollY = newset_scrollview.getScrollY();
                // Any offset of 0 or less resets the bar to transparent and clears scrollviewTop,
                // so onMessageEvent will not scroll.
                if (scrollY <= 0.0f) {
                    scrollviewTop = false;
                    //搜索栏透明背景
                    search_ll.setBackgroundColor(Color.argb(0, 245, 245, 245));
                    //搜索栏背景
                    search.setColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                    search.setStroke(0, Color.argb(0xFF, 0xFF, 0xFF, 0xFF));

                } else if (scrollY > 0.0f && scrollY <= bannersHeight) {
                    // Worked example with bannersHeight 400: offset 100 gives 100/400 = 0.25 and
                    // alpha 63.75, which the cast turns into 63. Offset 200 reaches 400/2 = 200,
                    // so the darker pill, gray title text, white search text and white search icon
                    // apply. The halfway mark uses integer division, so with a height of 401 the
                    // switch also happens at 200.
                    scrollviewTop = true;
                    //百分比
                    float baifen = scrollY / bannersHeight;
                    //透明度
                    float alpha = 255 * baifen;
                    //搜索栏透明背景
                    search_ll.setBackgroundColor(Color.argb((int) alpha, 245, 245, 245));
                    //大于一半时，图片和背景发生变化
                    if (scrollY >= bannersHeight / 2) {
                        //搜索栏背景
                        search.setColor(Color.argb(0xFF, 0xEB, 0xEB, 0xEB));
                        //边框
                        search.setStroke(0, Color.argb(0xFF, 0xEB, 0xEB, 0xEB));
                        newset_title_picture.setBackgroundResource(R.mipmap.service_robot_grady);
                        newset_title_text.setTextColor(getActivity().getResources().getColor(R.color.gray_3));
                        home_search_text.setTextColor(getActivity().getResources().getColor(R.color.white));
                        home_imageview_search_icon.setBackgroundResource(R.mipmap.home_nav_search_white);
                    } else {
                        //搜索栏背景
                        search.setColor(Color.argb(0xFF, 0xF5, 0xF5, 0xF5));
                        //边框
                        search.setStroke(0, Color.argb(0xFF, 0xF5, 0xF5, 0xF5));
                        newset_title_picture.setBackgroundResource(R.mipmap.service_robot);
                        newset_title_text.setTextColor(getActivity().getResources().getColor(R.color.white));
                        home_search_text.setTextColor(getActivity().getResources().getColor(R.color.category_tab));
                        home_imageview_search_icon.setBackgroundResource(R.mipmap.home_nav_search);

                    }
                } else {
                    // Past the carousel the bar is fully opaque. The title, picture and search
                    // icon keep whatever the middle branch last set. While bannersHeight is still
                    // 0, any positive offset lands here.
                    scrollviewTop = true;
                    //搜索栏透明背景
                    search_ll.setBackgroundColor(Color.argb(0xFF, 0xF5, 0xF5, 0xF5));
                    //搜索栏背景
                    search.setColor(Color.argb(0xFF, 0xE1, 0xE1, 0xE1));
                    //边框
                    search.setStroke(0, Color.argb(0xFF, 0xE1, 0xE1, 0xE1));
                }

            }
        });
    }

    //获取控件
    private void initView() {
        // Looks up every view, shows the placeholder carousel and attaches the click listeners.
        // The carousel is a child fragment, so it is found through getChildFragmentManager rather
        // than findViewById.
        view = getRootView();
        newset_title_picture = (ImageView) view.findViewById(R.id.newset_title_picture);
        newset_title_text = (TextView) view.findViewById(R.id.newset_title_text);
        home_imageview_search_icon = (ImageView) view.findViewById(R.id.home_imageview_search_icon);
        home_search_text = (TextView) view.findViewById(R.id.home_search_text);
        newset_title_search = (LinearLayout) view.findViewById(R.id.newset_title_search);
        new_home_refresh = (PullToRefreshLayout) view.findViewById(R.id.new_home_refresh);
        new_home_refresh.setFocusable(true);
        new_home_refresh.setFocusableInTouchMode(true);
        new_home_refresh.requestFocus();
        newset_scrollview = (PullableScrollView) view.findViewById(R.id.newset_scrollview);
        fragment_cycle_viewpager_content = (CycleViewPager) getChildFragmentManager().
                findFragmentById(R.id.fragment_cycle_viewpager_content);
        search_ll = (LinearLayout) view.findViewById(R.id.search_ll);
        //初始化轮播数据
        banner = new ArrayList<>();
        // removeHandle comes before every setBanner call in this class, so the carousel's handler
        // work is reset before its pages change.
        fragment_cycle_viewpager_content.removeHandle();
        setBanner(banner);
        hot_information_listView = (MyListView) view.findViewById(R.id.hot_information_listView);
        hot_information_viewpager = (ViewPagerGetHight) view.findViewById(R.id.hot_information_viewpager);
        hot_demand_shap_icon = (LinearLayout) view.findViewById(R.id.hot_demand_shap_icon);
        hot_service_radioGroup = (RadioGroup) view.findViewById(R.id.hot_service_radioGroup);
        select_resources_radioGroup = (RadioGroup) view.findViewById(R.id.select_resources_radioGroup);
        ll_service_robot = (LinearLayout) view.findViewById(R.id.ll_service_robot);
        hot_demand_picture1 = (ImageView) view.findViewById(R.id.hot_demand_picture1);
        hot_demand_picture2 = (ImageView) view.findViewById(R.id.hot_demand_picture2);
        hot_demand_picture3 = (ImageView) view.findViewById(R.id.hot_demand_picture3);
        roll_textview = (TextSwitcher) view.findViewById(R.id.roll_textview);

        home_icon_one = (ImageView) view.findViewById(R.id.home_icon_one);
        home_icon_two = (ImageView) view.findViewById(R.id.home_icon_two);
        home_icon_thress = (ImageView) view.findViewById(R.id.home_icon_thress);
        home_icon_four = (ImageView) view.findViewById(R.id.home_icon_four);
        home_icon_activity = (ImageView) view.findViewById(R.id.home_icon_activity);
        home_icon_ll = (PercentLinearLayout) view.findViewById(R.id.home_icon_ll);
        home_gg_two_one = (ImageView) view.findViewById(R.id.home_gg_two_one);
        home_gg_two_two = (ImageView) view.findViewById(R.id.home_gg_two_two);
        home_two_icon_ll = (LinearLayout) view.findViewById(R.id.home_two_icon_ll);
        home_gg_thress = (ImageView) view.findViewById(R.id.home_gg_thress);
        home_gg_ll = (LinearLayout) view.findViewById(R.id.home_gg_ll);
        shopcart = (ImageView) view.findViewById(R.id.shopcart);


//      客服机器人的监听
        ll_service_robot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$10", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "Customer_service_Click");
                callPhone();
            }
        });
        //热需求更多
        hot_demand_more = (LinearLayout) view.findViewById(R.id.hot_demand_more);
        hot_service_more = (LinearLayout) view.findViewById(R.id.hot_service_more);
        hot_shop = (LinearLayout) view.findViewById(R.id.hot_shop);
        hot_information_more = (LinearLayout) view.findViewById(R.id.hot_information_more);
        // These four views and the search box share onClick, which switches on the view id.
        hot_demand_more.setOnClickListener(this);
        hot_service_more.setOnClickListener(this);
        hot_shop.setOnClickListener(this);
        hot_information_more.setOnClickListener(this);
        //搜索的点击事件
        newset_title_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment", "onClick",
                "onClick(Landroid/view/View;)V");
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.hot_demand_more:
                CommonUtil.saveUMPoint(getContext(), "Hot_demand_M_Click");
                intent.setClass(getActivity(), DemandActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.hot_service_more:
                CommonUtil.saveUMPoint(getContext(), "R_service_More");
                intent.setClass(getActivity(), SearchResultThreeActivity.class);
                intent.putExtra("search_category", "0001");
                getActivity().startActivity(intent);
                break;
            case R.id.hot_shop:
                CommonUtil.saveUMPoint(getContext(), "R_sotre_More");
                intent.setClass(getActivity(), SearchResultThreeActivity.class);
                intent.putExtra("search_category", "0026");
                getActivity().startActivity(intent);
                break;
            case R.id.hot_information_more:
                CommonUtil.saveUMPoint(getContext(), "Hot_information");
                intent.setClass(getActivity(), CommunityHomeActivity.class);
                intent.putExtra("type", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.newset_title_search:
                CommonUtil.saveUMPoint(getContext(), "Search_Click");
                SearchActivityEntry.toActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * 客服机器人
     */
    private void callPhone() {
        // Builds a full-width dialog pinned to the bottom of the screen, 192 dp tall, that uses
        // the window animation from R.style.dialogStyle.
        final Dialog dialog = new Dialog(getActivity(), R.style.newset_dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_newset_service_call, null);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        window.setWindowAnimations(R.style.dialogStyle);
        View decorView = window.getDecorView();
        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is converted from dp, so the dialog has the same physical size on every
        // screen density.
        lp.height = DensityUtil.dip2px(getActivity(), 192);
        window.setAttributes(lp);
        dialog.setContentView(view);
        LinearLayout ll_online = (LinearLayout) view.findViewById(R.id.ll_online);
        LinearLayout ll_call_phone = (LinearLayout) view.findViewById(R.id.ll_call_phone);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ll_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$11", "onClick",
                        "onClick(Landroid/view/View;)V");
                gotoActivity(CustomerServiceActivity.class);
                dialog.dismiss();
            }
        });
        ll_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$12", "onClick",
                        "onClick(Landroid/view/View;)V");
                call();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$13", "onClick",
                        "onClick(Landroid/view/View;)V");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * ACTION_CALL dials directly and needs the CALL_PHONE permission. Without the grant nothing
     * happens and no permission request is made.
     */
    private void call() {
        Uri phoneUri = Uri.parse("tel:4000000000");
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, phoneUri);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            getActivity().startActivity(phoneIntent);
        }
    }

    //获取首页所有数据
    private void initDate() {
        // Requests the home payload without a token. On success with data it renders the payload,
        // ends the refresh with code 0, shows the search bar and caches the data as JSON. Null
        // data ends the refresh with 1. An error stores a wait time of -1 and ends the refresh
        // with 1.
        starthomePromotionsTime = System.currentTimeMillis();


        String url = "v3/homePromotions";
        OkHttpUtil.getNoTokenEncy(getActivity(), url, null).build().execute(new MBaseCallback<NewHomeBean>(getActivity()) {

            @Override
            public void onSuccess(NewHomeBean response) {
                //网络结束后的时间
                endHomePromotionsTime = System.currentTimeMillis();
                // The wait time is stored before the activity check, so it is recorded even if the
                // fragment has already detached.
                SPUtils.put(MemberService.HomePromotionsWaitTime, (endHomePromotionsTime - starthomePromotionsTime) + "");
                // Returns when the fragment is no longer attached, because the rendering and
                // getLocalDao both need the activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.getData() != null) {
                    homeData = response.getData();
                    setHomePromotion();
                    // 0: 刷新成功
                    new_home_refresh.refreshFinish(0);
                    search_ll.setVisibility(View.VISIBLE);
                    String json = new Gson().toJson(response.getData());
                    // Only the data object is stored, which is the shape init parses back from the
                    // cache.
                    getLocalDao().addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.HOME_PROMOTIONS.getValue(), json));
                } else {
                    // 1: 刷新失败
                    new_home_refresh.refreshFinish(1);
                    search_ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                SPUtils.put(MemberService.HomePromotionsWaitTime, "-1");
                if (new_home_refresh != null) {
                    search_ll.setVisibility(View.VISIBLE);
                    new_home_refresh.refreshFinish(1);
                }
            }
        });
    }

    /**
     * 包装首页数据用的
     */
    private void setHomePromotion() {
        // Renders each section of homeData that is present. The carousel is rebuilt only for a
        // non-empty banner list. The three ad rows are hidden when their data or image URL is null
        // or empty. The floating ad shows whenever its image URL is non-null.
        if (homeData.getBanner() != null) {
            banner = homeData.getBanner();
            if (banner != null && banner.size() != 0) {
                // views is cleared first because setBanner appends to it.
                views.clear();
                fragment_cycle_viewpager_content.removeHandle();
                setBanner(banner);
            }
        }

        // setHomeIcon reads entries 0 to 3, so core needs at least four entries.
        if (homeData.getCore() != null) {
            List<NewHomeInformationBean.CoreBean> core = homeData.getCore();
            setHomeIcon(core);
        }

        if (homeData.getKnowledgeexpress() != null) {
            knowledgeexpress = homeData.getKnowledgeexpress();
            initCarouseList();//初始化轮播文字
        }

        if (homeData.getHotService() != null) {
            List<NewHomeInformationBean.HotServiceBean> hotService = homeData.getHotService();
            initHotService(hotService);//初始化热门服务
        }


        if (homeData.getHotShop() != null) {
            List<NewHomeInformationBean.HotShopBean> hotShop = homeData.getHotShop();
            initSelectResources(hotShop);//初始化精选资源
        }



          // The second ad row shows only for a non-empty list, and setHomeTwoIcon then reads two
          // entries from it.
          if (homeData.getAdSecond() != null) {
            List<NewHomeInformationBean.AdSecondBean> adSecond = homeData.getAdSecond();
              if (adSecond.size() != 0) {
                  home_two_icon_ll.setVisibility(View.VISIBLE);
                  setHomeTwoIcon(adSecond);
              }else {
                  home_two_icon_ll.setVisibility(View.GONE);
              }
        }else {
          home_two_icon_ll.setVisibility(View.GONE);
        }

        if (homeData.getAdThird() != null) {
            NewHomeInformationBean.AdThirdBean adThird = homeData.getAdThird();
            if (adThird.getImageUrl() != null && adThird.getImageUrl().length() != 0) {
                home_gg_ll.setVisibility(View.VISIBLE);
                setHomeThreeIcon(adThird);
            }
            else {
                home_gg_ll.setVisibility(View.GONE);
            }
        }else {
            home_gg_ll.setVisibility(View.GONE);
        }

        //活动区域
        if (homeData.getAdFirst() != null) {
            NewHomeInformationBean.AdFirstBean adFirst = homeData.getAdFirst();
            if (homeData.getAdFirst().getImageUrl() != null && homeData.getAdFirst().getImageUrl().length() != 0) {
                home_icon_ll.setVisibility(View.VISIBLE);
                setHomeFirstIcon(adFirst);
            }else{
                home_icon_ll.setVisibility(View.GONE);
            }
        }else{
            home_icon_ll.setVisibility(View.GONE);
        }

        if (homeData.getSusupendAd() != null && homeData.getSusupendAd().getImageUrl() != null) {
            shopcart.setVisibility(View.VISIBLE);
            setSuspension(homeData.getSusupendAd());
        } else {
            shopcart.setVisibility(View.GONE);
        }

    }

    /**
     * 漂浮广告
     * @param susupendAd
     */
    private void setSuspension(final NewHomeInformationBean.SusupendAdBean susupendAd) {
        // Loads the floating ad image; a tap records a click point and opens the ad's redirect
        // action.
        ImageUtil.loadPicByIv(getActivity(), susupendAd.getImageUrl(), shopcart);
        shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$15", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "Bwindow_us_Click");
                RedirectActivityEntry.toActivity(getActivity(), susupendAd.getAction());
            }
        });
    }

    /**
     * 广告图片1活动区
     * @param adFirst
     */
    private void setHomeFirstIcon(final NewHomeInformationBean.AdFirstBean adFirst) {
        // Same pattern as the floating ad: load the image, then on tap record this slot's own
        // click point and open its action.
        ImageUtil.loadPicByIv(getContext(), adFirst.getImageUrl(), home_icon_activity);
        home_icon_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$16", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "Ad_one_Click");
                RedirectActivityEntry.toActivity(getActivity(), adFirst.getAction());
            }
        });
    }

    /**
     * 首页中上部的4个图标
     * @param
     */
    private void setHomeIcon(final List<NewHomeInformationBean.CoreBean> core) {
        // The icons map to core entries 0 to 3 in order. Each listener holds the list passed in
        // here and reads its entry only when tapped.
        ImageUtil.loadPicByIv(getContext(), core.get(0).getImageUrl(), home_icon_one);
        ImageUtil.loadPicByIv(getContext(), core.get(1).getImageUrl(), home_icon_two);
        ImageUtil.loadPicByIv(getContext(), core.get(2).getImageUrl(), home_icon_thress);
        ImageUtil.loadPicByIv(getContext(), core.get(3).getImageUrl(), home_icon_four);

        home_icon_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$17", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "channel1_Click");
                RedirectActivityEntry.toActivity(getActivity(), core.get(0).getAction());
            }
        });
        home_icon_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$18", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "channel2_Click");
                RedirectActivityEntry.toActivity(getActivity(), core.get(1).getAction());
            }
        });

        home_icon_thress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$19", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "channel3_Click");
                RedirectActivityEntry.toActivity(getActivity(), core.get(2).getAction());
            }
        });
        home_icon_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$20", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "channel4_Click");
                RedirectActivityEntry.toActivity(getActivity(), core.get(3).getAction());
            }
        });

    }

    /**
     * 广告图片2的2个广告
     * @param
     */
    private void setHomeTwoIcon(final List<NewHomeInformationBean.AdSecondBean> adSecond) {
        // The size check rules out only an empty list; both index 0 and index 1 are read.
        if (adSecond.size() != 0) {
            ImageUtil.loadPicByIv(getActivity(), adSecond.get(0).getImageUrl(), home_gg_two_one);
            ImageUtil.loadPicByIv(getActivity(), adSecond.get(1).getImageUrl(), home_gg_two_two);
            home_gg_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$21",
                            "onClick", "onClick(Landroid/view/View;)V");
                    CommonUtil.saveUMPoint(getContext(), "channel5_Click");
                    RedirectActivityEntry.toActivity(getActivity(), adSecond.get(0).getAction());
                }
            });

            home_gg_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$22",
                            "onClick", "onClick(Landroid/view/View;)V");
                    CommonUtil.saveUMPoint(getContext(), "channel6_Click");
                    RedirectActivityEntry.toActivity(getActivity(), adSecond.get(1).getAction());
                }
            });
        }
    }

    /**
     * 广告图片3的广告
     * @param
     */
    private void setHomeThreeIcon(final NewHomeInformationBean.AdThirdBean adThird) {
        // Loads the third ad image and redirects to its action on tap, recording the Ad_two_Click
        // point.
        ImageUtil.loadPicByIv(getActivity(), adThird.getImageUrl(), home_gg_thress);
        home_gg_thress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$23", "onClick",
                        "onClick(Landroid/view/View;)V");
                CommonUtil.saveUMPoint(getContext(), "Ad_two_Click");
                RedirectActivityEntry.toActivity(getActivity(), adThird.getAction());
            }
        });
    }

    /**
     * 设置ViewPage的轮播图片
     *
     * @param
     */
    private void setBanner(List<NewHomeInformationBean.BannerBean> banners) {
        // Builds the carousel pages. With several banners it wraps them at both ends, so for A, B,
        // C the views list becomes C, A, B, C, A, which lets the pager loop from either end;
        // cycling and the automatic wheel are turned on. A single banner gives a single page with
        // cycling and the wheel off. A null or empty list gives one placeholder image, also
        // without cycling.
        if (banners != null && banners.size() > 0) {
            if (banners.size() != 1) {
                views.add(ViewFactory.getImageView(getActivity(), banners.get(banners.size() - 1).getImageUrl()));
            }
            for (int i = 0; i < banners.size(); i++) {
                views.add(ViewFactory.getImageView(getActivity(), banners.get(i).getImageUrl()));
            }
            if (banners.size() == 1) {
                fragment_cycle_viewpager_content.setCycle(false);
                fragment_cycle_viewpager_content.setNewData(views, banners, mAdCycleViewListener);
                fragment_cycle_viewpager_content.setWheel(false);
            } else {
                //在加载数据前 设置是否循环
                if (!fragment_cycle_viewpager_content.getViewHandler().hasMessages(CycleViewPager.WHEEL)) {
                    // The 5000 ms wheel interval is set only when no WHEEL message is already
                    // queued.
                    fragment_cycle_viewpager_content.setHandleTime(5000);
                }
                //添加首位轮播页
                views.add(ViewFactory.getImageView(getActivity(), banners.get(0).getImageUrl()));
                fragment_cycle_viewpager_content.setCycle(true);
                fragment_cycle_viewpager_content.setNewData(views, banners, mAdCycleViewListener);
                fragment_cycle_viewpager_content.setWheel(true);
                fragment_cycle_viewpager_content.setIndicatorCenter();
            }
        }
        else {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundResource(R.drawable.zhanwei400);
            views.add(imageView);
            fragment_cycle_viewpager_content.setCycle(false);
            fragment_cycle_viewpager_content.setNewData(views, banners, mAdCycleViewListener);
            fragment_cycle_viewpager_content.setWheel(false);
        }
    }

    //轮播图片的点击的事件
    private CycleViewPager.NewHomeImageCycleViewListener mAdCycleViewListener = new CycleViewPager.NewHomeImageCycleViewListener() {
        @Override
        public void onNewImageClick(NewHomeInformationBean.BannerBean info, int postion, View imageView) {
            CommonUtil.saveUMPoint(getContext(), "Carousel_figure");
            // Carousel taps navigate only in cycle mode, so a single banner or the placeholder
            // records the click point but opens nothing.
            if (fragment_cycle_viewpager_content.isCycle()) {
                RedirectActivityEntry.toActivity(getActivity(), info.getAction());
            }
        }
    };


    /**
     * 设置热需求的数据
     * @param
     */
    private void initHotDemand() {

        // Requests the first 15 hot demands with a token. The dot row stays hidden until a
        // response with data arrives; then it is shown, the pages are built and the data is
        // cached. setThressIcon runs right after the request is queued, not in the callback.
        startHomehotTime = System.currentTimeMillis();

        Map<String, Object> param = new HashMap<>();
        param.put("demandDetailId", "");
        param.put("categoryId", "-1");
        param.put("pageNo", "1");
        param.put("type", "1");
        // pageSize 15 matches the three pages of five items that setHomeHotDemand builds.
        param.put("pageSize", "15");

        hot_demand_shap_icon.setVisibility(View.GONE);

        OkHttpUtil.postByToken(getActivity(), "openapi/V1/demandCenter/hotRequestList", param).build().execute(new BeanCallback<NewHomeHotRequestBean>(getActivity()) {
            @Override
            public void onSuccess(NewHomeHotRequestBean response) {

                endHomehotTime = System.currentTimeMillis();
                SPUtils.put(MemberService.HomehotWaitTime, (endHomehotTime - startHomehotTime) + "");

                // The wait time was already saved above, so it is recorded even when this return
                // leaves the section empty.
                if (getActivity() == null || response.getData() == null) {
                    return;
                }
                hot_demand_shap_icon.setVisibility(View.VISIBLE);
                homeHotDemandData = response.getData();
                setHomeHotDemand();//包装热门需求的数据
                String json = new Gson().toJson(response.getData());
                getLocalDao().addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.HOME_HOT_DEMAND.getValue(), json));

            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                SPUtils.put(MemberService.HomehotWaitTime, "-1");

            }
        });
        setThressIcon();

    }

    /**
     * 设置圆形dota
     */
    private void setThressIcon() {
        // Highlights the dot for the selected page of the hot demand pager; positions other than
        // 0, 1 and 2 leave the dots unchanged.
        hot_information_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    hot_demand_picture1.setBackgroundResource(R.mipmap.combined_shape);
                    hot_demand_picture2.setBackgroundResource(R.mipmap.home_banner_dot_gray);
                    hot_demand_picture3.setBackgroundResource(R.mipmap.home_banner_dot_gray);
                } else if (position == 1) {
                    hot_demand_picture1.setBackgroundResource(R.mipmap.home_banner_dot_gray);
                    hot_demand_picture2.setBackgroundResource(R.mipmap.combined_shape);
                    hot_demand_picture3.setBackgroundResource(R.mipmap.home_banner_dot_gray);
                } else if (position == 2) {
                    hot_demand_picture1.setBackgroundResource(R.mipmap.home_banner_dot_gray);
                    hot_demand_picture2.setBackgroundResource(R.mipmap.home_banner_dot_gray);
                    hot_demand_picture3.setBackgroundResource(R.mipmap.combined_shape);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 包装热需求的数据
     */

    private void setHomeHotDemand() {
        // Splits the demand list into three pages of five (items 0 to 4, 5 to 9 and 10 to 14) and
        // gives them to the pager. With fewer than 15 items no adapter is set and the pager keeps
        // its previous content; items after index 14 are ignored.
        List<NewHomeHotRequestBean.DataBean.DemandListBean> demandList = homeHotDemandData.getDemandList();

        ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean> demandListOne = new ArrayList<>();
        ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean> demandListTwo = new ArrayList<>();
        ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean> demandListThress = new ArrayList<>();
        int i;
        if (demandList.size() >= 15) {
            for (i = 0; i <= 4; i++) {
                demandListOne.add(demandList.get(i));
            }
            for (i = 5; i <= 9; i++) {
                demandListTwo.add(demandList.get(i));
            }
            for (i = 10; i <= 14; i++) {
                demandListThress.add(demandList.get(i));
            }
            HotDemandPageFragment hotDemandPageFragmentOne = HotDemandPageFragment.newInstance(demandListOne);
            HotDemandPageFragment hotDemandPageFragmentTwo = HotDemandPageFragment.newInstance(demandListTwo);
            HotDemandPageFragment hotDemandPageFragmentThress = HotDemandPageFragment.newInstance(demandListThress);


            ArrayList<Fragment> demandListFragment = new ArrayList<>();
            demandListFragment.add(hotDemandPageFragmentOne);
            demandListFragment.add(hotDemandPageFragmentTwo);
            demandListFragment.add(hotDemandPageFragmentThress);
            // The adapter gets the fragment's own FragmentManager from getFragmentManager, not its
            // child manager.
            HotDemandAdapter demandAdapter = new HotDemandAdapter(getFragmentManager(), demandListFragment);
            hot_information_viewpager.setAdapter(demandAdapter);
        }
    }

    /**
     * 轮播文字
     *
     * @param
     */

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (knowledgeexpress.size() != 1){
                    roll_textview.setText(knowledgeexpress.get(mCount).getName());
                    roll_textview.setTag(knowledgeexpress.get(mCount).getAction());
                    roll_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$1$1",
                                    "onClick", "onClick(Landroid/view/View;)V");
                            CommonUtil.saveUMPoint(getContext(), "information_Click");
                            RedirectActivityEntry.toActivity(getActivity(), (RedirectAction) roll_textview.getTag());
                        }
                    });
                    // The index advances before rescheduling, and setRollDate wraps it. With three
                    // headlines the order is 0, 1, 2, 0, each 3 s apart.
                    mCount++;
                    setRollDate();
                }else {
                    roll_textview.setText(knowledgeexpress.get(mCount).getName());
                    roll_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$1$2",
                                    "onClick", "onClick(Landroid/view/View;)V");
                            CommonUtil.saveUMPoint(getContext(), "information_Click");
                            // In this branch mCount stays 0, so the tap uses the only entry.
                            RedirectActivityEntry.toActivity(getActivity(), knowledgeexpress.get(mCount).getAction());
                        }
                    });
                }
            }else if(msg.what == 2){
                notictCheck();
            }
        }

    };

    //轮播文字
    private void initCarouseList() {

        // Any queued message 1 is removed before rotation starts, so a refresh never runs two
        // rotation chains at once; a null or empty list just stops the rotation.
        if (knowledgeexpress == null || knowledgeexpress.size() == 0) {
            handler.removeMessages(1);
            return;
        }
        handler.removeMessages(1);
        // A ViewSwitcher accepts at most two children and setFactory adds two, so the old children
        // must be removed before the factory is set again.
        roll_textview.removeAllViews();
        // Rotation restarts from the first headline of the new list.
        mCount = 0;
        roll_textview.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView rollText = new TextView(getActivity());
                rollText.setTextColor(getResources().getColor(R.color.newset_text));
                rollText.setTextSize(14);
                rollText.setSingleLine();
                rollText.setEllipsize(TextUtils.TruncateAt.END);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                rollText.setLayoutParams(lp);
                return rollText;
            }
        });
        // The slide-in and slide-out animations play on each text change.
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in);
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out);
        roll_textview.setInAnimation(in);
        roll_textview.setOutAnimation(out);
        setRollDate();
    }

    private void setRollDate() {
        // The index wraps before the next message is scheduled, so the handler always reads a
        // valid index.
        if (mCount >= knowledgeexpress.size()) {
            mCount = 0;
        }
        // Each call schedules exactly one message 1 for 3 s later.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    //热门资讯数据
    private void initHotInformation() {

        startHomehotInfoTime = System.currentTimeMillis();

        // Requests hot information with a token. A null or empty data list leaves the current list
        // untouched; a non-empty one is shown and cached as a JSON array.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/infoapi/hotinfo", null).build().execute(new BeanCallback<NewHomeHotInformationBean>(getActivity()) {
            @Override
            public void onSuccess(NewHomeHotInformationBean response) {
                endHomehotInfoTime = System.currentTimeMillis();
                SPUtils.put(MemberService.HomehotInfoWaitTime, (endHomehotInfoTime - startHomehotInfoTime) + "");
                // The wait time is stored before this check, so it is kept even if the fragment
                // has detached.
                if (getActivity() == null) {
                    return;
                }
                if (response.getData() != null && response.getData().size() != 0) {
                    hotInformation = (ArrayList<NewHomeHotInformationBean.DataBean>) response.getData();
                    setHomeInfo();
                    String json = new Gson().toJson(response.getData());
                    getLocalDao().addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.HOME_HOT_INFO.getValue(), json));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                SPUtils.put(MemberService.HomehotInfoWaitTime, "-1");
            }
        });
    }

    /**
     * 设置热门资讯的数据
     */
    private void setHomeInfo() {
        // A new adapter is built on each call, so the list always shows the current
        // hotInformation.
        HotInformationAdapter adapter = new HotInformationAdapter(getActivity(), hotInformation);
        hot_information_listView.setAdapter(adapter);
    }

    /**
     * 初始化服务
     */
    public void initHotService(final List<NewHomeInformationBean.HotServiceBean> hotService) {

        // Adds one tab per service group, at most four, each with an id equal to its index; checks
        // tab 0 and shows its page. A tab change replaces the page in hot_service_framelayout with
        // the group whose index equals the checked id. clearCheck during a refresh reports -1,
        // which matches no index, so no page is replaced.
        if (hotService.size() != 0) {
            if (hotService.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    RadioButton radioButton = setRadioButton(i, "setvice");
                    radioButton.setSingleLine(true);
                    hot_service_radioGroup.addView(radioButton);//添加单选到组里面
                }
            } else {
                for (int i = 0; i < hotService.size(); i++) {
                    RadioButton radioButton = setRadioButton(i, "setvice");
                    radioButton.setSingleLine(true);
                    hot_service_radioGroup.addView(radioButton);//添加单选到组里面
                }
            }
            // check(0) runs before the listener is attached, so the first page is committed
            // explicitly below.
            hot_service_radioGroup.check(0);//设置默认选中第1个
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // The raw ArrayList cast passes the first group's item list to the page fragment.
            HotServicePageFragment hotServicePageFragment = HotServicePageFragment.newInstance((ArrayList) hotService.get(0).getList());
            fragmentTransaction.replace(R.id.hot_service_framelayout, hotServicePageFragment);
            fragmentTransaction.commit();
            hot_service_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    List<Object> list = new ArrayList<>();
                    list.add(group);
                    list.add(Integer.valueOf(checkedId));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$28",
                            "onCheckedChanged", "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
                    for (int i = 0; i < hotService.size(); i++) {
                        if (checkedId == i) {
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            HotServicePageFragment hotServicePageFragment = HotServicePageFragment.newInstance((ArrayList) hotService.get(i).getList());
                            fragmentTransaction.replace(R.id.hot_service_framelayout, hotServicePageFragment);
                            fragmentTransaction.commit();
                        }
                    }

                }
            });
        }
    }

    /**
     * 初始化精选资源
     * @param
     */
    private void initSelectResources(final List<NewHomeInformationBean.HotShopBean> hotShop) {
        // Same tab scheme as initHotService, applied to the shop groups: labels are not forced
        // onto one line, and pages go into select_resources_fragment.
        if (hotShop.size() != 0) {
            //创建单选按钮
            if (hotShop.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    RadioButton radioButton = setRadioButton(i, "shop");
                    select_resources_radioGroup.addView(radioButton);//添加单选到组里面
                }
            } else {
                for (int i = 0; i < hotShop.size(); i++) {

                    RadioButton radioButton = setRadioButton(i, "shop");
                    select_resources_radioGroup.addView(radioButton);//添加单选到组里面
                }
            }
            select_resources_radioGroup.check(0);//设置默认选中第1个

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            ArrayList<NewHomeInformationBean.HotShopBean.ListBean> listShop = (ArrayList) hotShop.get(0).getList();
            SelectResourcesFragment selectResourcesFragment = SelectResourcesFragment.newInstance(listShop);
            fragmentTransaction.replace(R.id.select_resources_fragment, selectResourcesFragment);
            fragmentTransaction.commit();
            select_resources_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    List<Object> list = new ArrayList<>();
                    list.add(group);
                    list.add(Integer.valueOf(checkedId));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/NewSetHomeFragment$29",
                            "onCheckedChanged", "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
                    for (int i = 0; i < hotShop.size(); i++) {
                        if (checkedId == i) {
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            ArrayList<NewHomeInformationBean.HotShopBean.ListBean> listShop = (ArrayList) hotShop.get(i).getList();

                            SelectResourcesFragment selectResourcesFragment = SelectResourcesFragment.newInstance(listShop);

                            fragmentTransaction.replace(R.id.select_resources_fragment, selectResourcesFragment);
                            fragmentTransaction.commit();
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化RadioButton
     *
     * @param i          动态添加单选按钮，定义点击的位置
     */
    private RadioButton setRadioButton(int i, String difference) {
        // Creates an equal-width tab whose id is its index i. The label comes from homeData's
        // hotShop list when difference is "shop" and from its hotService list otherwise, so
        // homeData must hold the list being drawn. Width 0 with weight 1 makes all tabs in a row
        // share its width equally.
        String text;
        if (difference.equals("shop")) {
            NewHomeInformationBean.HotShopBean hotShopBean = homeData.getHotShop().get(i);
            text = hotShopBean.getName();
        } else {
            NewHomeInformationBean.HotServiceBean hotServiceBean = homeData.getHotService().get(i);
            text = hotServiceBean.getName();
        }
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
        final RadioButton radioButton = new RadioButton(getActivity());
        radioButton.setLayoutParams(layoutParams);
        radioButton.setText(text);//设置按钮文字
        radioButton.setTextSize(14);
        // These ids, 0 to 3, are what the check-change listeners compare against list indices.
        radioButton.setId(i);//设置按钮的id
        // The transparent button drawable hides the radio circle, so the selector background and
        // text colors alone show the checked state.
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉单选按钮

        radioButton.setGravity(Gravity.CENTER);
        radioButton.setPadding(DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 7), DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 7));
        radioButton.setTextColor(getResources().getColorStateList(R.color.hot_service_text_selector));
        radioButton.setBackgroundResource(R.drawable.hot_service_button_selector);
        return radioButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All pending messages and runnables are removed here. This unregister pairs with the
        // register in init.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(FragmentEvent event) {
        // On a FragmentEvent, scrolls back to the top only when the fragment is visible and has
        // scrolled. Posting to the view runs the scroll after any pending layout.
        if (fragmentScollTop && scrollviewTop) {
            newset_scrollview.post(new Runnable() {
                @Override
                public void run() {
                    newset_scrollview.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        hot_service_radioGroup.clearCheck();
        hot_service_radioGroup.removeAllViews();
        select_resources_radioGroup.clearCheck();
        select_resources_radioGroup.removeAllViews();
        if (banner != null && views != null) {
            banner.clear();
            fragment_cycle_viewpager_content.removeHandle();
            views.clear();
        }
        search_ll.setVisibility(View.INVISIBLE);
        initDate();
        initHotDemand();
        initHotInformation();

        // The refresh also marks a timing report: isSpecify becomes true and endTimeMillis becomes
        // -1. After 6 s a task clears the flag and uploads "-1". An onResume inside that window
        // also uploads, using its own end time.
        MemberService.isSpecify = true;
        endTimeMillis = -1l;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MemberService.isSpecify = false;
                saveAppPoint();
            }
        }, 6000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    /**
     * The null check covers a call made before initView has found the refresh layout.
     */
    public void onRefreshListener() {
        if (new_home_refresh != null)
            new_home_refresh.setOnRefreshListener(this);
    }

    /**
     * Creates the DAO on first use with the current activity and reuses it afterwards.
     */
    private LocalDao getLocalDao() {
        if (localDao == null) {
            localDao = new LocalDao(getActivity());
        }
        return localDao;
    }
}
