/*
 * Builds a channel page from server-supplied module descriptions: getData walks a list of
 * PageConfInfoBean entries and, for each module code it recognises, inflates a matching layout,
 * fills it from the entry's ChannelBodyBean list and appends it to the given LinearLayout. Most
 * tiles load images through ImageUtil and, on click, pass the entry's RedirectAction to
 * RedirectActivityEntry.toActivity. The instance is shared through getInstance, and its fields are
 * working state: the imageItem fields are overwritten by each image module, and convenientBanner
 * and webView hold the most recently built banner and web view. The banner's touch handling uses
 * the scroll view and refresh layout supplied to getInstance so that horizontal swipes reach the
 * banner.
 */
package com.braderex.app.act.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.ChannelBodyBean;
import com.braderex.android.core.net.api.bean.PageConfInfoBean;
import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.app.R;
import com.braderex.app.act.adapter.ChannelItemFourAdapter;
import com.braderex.app.act.adapter.ChannelItemThreeAdapter;
import com.braderex.app.act.adapter.ChannelItemTwoAdapter;
import com.braderex.app.act.adapter.TrademarkLandItemPagerAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.TrademarkLandItemFragment;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.view.banner.CusConvenientBanner;
import com.braderex.app.view.banner.NetworkImageByStrHolderView;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the banner's page-change listener in initData; all three callbacks are empty, so
 * registering it adds no behaviour.
 */
public class ChannelUtils implements ViewPager.OnPageChangeListener {
    private Context context;
    private String TAG = ChannelUtils.class.getSimpleName();
    private WebView webView;
    /**
     * Scratch slots for the image views of whichever image module is being built; each such
     * builder clears them with resetImageItems and then assigns only the views its layout has,
     * before setImageLoading reads them.
     */
    private ImageView imageItem1, imageItem2, imageItem3, imageItem4, imageItem5, imageItem6, imageItem7, imageItem8;
    /**
     * Reassigned by initFragment on every addView3 call, so it holds only the fragments of the
     * last pager module built.
     */
    private ArrayList<TrademarkLandItemFragment> home_list;
    /**
     * Single shared instance; getInstance creates it once and updates its context, scroll view and
     * refresh layout on every later call.
     */
    private static ChannelUtils instance;
    /**
     * Read by the banner touch listener when each event arrives, so it is whatever the latest
     * getInstance call supplied.
     */
    private PullableScrollView pull_scrollView;
    /**
     * Set by addViewBanner, then replaced by onPause and onResume with the banner passed to them;
     * with several banner modules it refers only to the last one.
     */
    private CusConvenientBanner convenientBanner;
    private PullToRefreshLayout refresh_view;
    /**
     * Position of the last ACTION_DOWN on a banner, compared with later ACTION_MOVE positions to
     * tell a horizontal drag from a vertical one.
     */
    private float mLastX, mLastY;

    public ChannelUtils(Context context) {
        this.context = context;
    }

    /**
     * Callers must pass the scroll view and refresh layout before any banner is touched, because
     * the touch listener reads these fields. Click handlers read the context field when they run,
     * so a later call with another context changes the Activity used for redirects from views
     * built earlier.
     */
    public static ChannelUtils getInstance(Context context, PullableScrollView scrollView, PullToRefreshLayout view) {
        if (instance == null) {
            instance = new ChannelUtils(context);
        } else {
            instance.context = context;
        }
        instance.pull_scrollView = scrollView;
        instance.refresh_view = view;

        return instance;
    }

    /**
     * Modules are appended in list order. A code that matches none of the cases adds nothing. The
     * codes are distinct, so at most one builder runs per entry.
     */
    public void getData(LinearLayout ll_parent, List<PageConfInfoBean> list) {
        for (int i = 0; i < list.size(); i++) {
            String module = list.get(i).module;
            List<ChannelBodyBean> datas = list.get(i).body;
            // Each entry's module must be non-null, because equals is called on it directly.
            if (module.equals("000")) {
                // The search and title modules read only the first body entry, so their body must
                // hold at least one element.
                ll_parent.addView(addViewSearch(datas.get(0)));
            }
            if (module.equals("001")) {
                ll_parent.addView(addTitleView(datas.get(0)));
            }
            if (module.equals("002")) {
                ll_parent.addView(addView2(datas));
            }
            if (module.equals("003")) {
                ll_parent.addView(addView5(datas));
            }
            if (module.equals("041")) {
                ll_parent.addView(addView8(datas));
            }
            if (module.equals("042")) {
                ll_parent.addView(addView9(datas));
            }
            if (module.equals("043")) {
                ll_parent.addView(addView11(datas));
            }
            if (module.equals("044")) {
                ll_parent.addView(addView1(datas));
            }
            if (module.equals("051")) {
                ll_parent.addView(addView7(datas));
            }
            if (module.equals("052")) {
                ll_parent.addView(addView10(datas));
            }
            if (module.equals("007")) {
                ll_parent.addView(addView6(datas));
            }
            if (module.equals("008")) {
                ll_parent.addView(addView4(datas));
            }
            if (module.equals("009")) {
                ll_parent.addView(addViewBanner(datas));
            }
            if (module.equals("010")) {
                ll_parent.addView(addView3(datas));
            }
            if (module.equals("011")) {
                ll_parent.addView(addWebView(datas));
            }
        }
    }

    /**
     * The layout is inflated with no parent, so these params are what the LinearLayout in getData
     * uses when it adds the view.
     */
    public View addViewBanner(List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.channel_banner, null);
        // Must be assigned before initData, which configures this field rather than a local
        // variable.
        convenientBanner = (CusConvenientBanner) view.findViewById(R.id.convenientBanner);

        // All banner setup, including pages, auto-turning, clicks and touch handling, happens here
        // on the banner just found.
        initData(list);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private void initData(final List<ChannelBodyBean> banners) {
        List<String> networkImages = new ArrayList<>();
        //网络加载例子
        networkImages.clear();
        for (int i = 0; i < banners.size(); i++) {
            networkImages.add(banners.get(i).imageUrl);
        }
        // Each page is rendered by a NetworkImageByStrHolderView from the URL at the same index,
        // so page position matches the banners list index used by the click listener.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageByStrHolderView>() {
                    @Override
                    public NetworkImageByStrHolderView createHolder() {
                        return new NetworkImageByStrHolderView();
                    }
                }, networkImages);
        // With two or more images the banner flips every 3000 ms and shows a two-image dot
        // indicator; with one or zero it keeps the dots visible but does not turn.
        if (banners.size() > 1) {
            convenientBanner.setPointViewVisible(true)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_dot2, R.mipmap.home_banner_dot1})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnPageChangeListener(this)
                    .setManualPageable(true);
        } else {
            // Stops any turning left over from earlier configuration so a single image stays
            // still.
            convenientBanner.setPointViewVisible(true)
                    .stopTurning();
        }
        // The banners list is captured here, so a click on page 2 opens banners.get(2).action,
        // using the Activity held in context at click time.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RedirectActivityEntry.toActivity((Activity) context,banners.get(position).action);
            }
        });

        // Resolves the conflict between the banner's horizontal paging and the enclosing vertical
        // scroll view and pull-to-refresh.
        convenientBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                args.add(event);
                // Every listener in this class first passes its arguments, plus a string naming
                // the listener class and method signature, to MobileDispatcher.monitorListener
                // before doing its own work.
                MobileDispatcher.monitorListener(args, "com/braderex/app/act/utils/ChannelUtils$3", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                int action = event.getAction();
                // 当手指按下的时候
                if (action == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                // 当手指移动的时候
                if (action == MotionEvent.ACTION_MOVE) {
                    float absMoveX = Math.abs(event.getX() - mLastX);
                    float absMoveY = Math.abs(event.getY() - mLastY);
                    // For example, a down at (100, 200) and a move to (130, 210) gives 30 across
                    // against 10 down, so the drag is horizontal: the scroll view stops
                    // intercepting and pull-to-refresh is turned off. A move to (105, 240) gives 5
                    // against 40 and changes nothing.
                    if (absMoveX > absMoveY) {
                        pull_scrollView.requestDisallowInterceptTouchEvent(true);
                        refresh_view.setEnabled(false);
                    }
                }
                // Lifting the finger hands control back to the scroll view and re-enables refresh,
                // whichever direction the drag went.
                if (action == MotionEvent.ACTION_UP) {
                    pull_scrollView.requestDisallowInterceptTouchEvent(false);
                    refresh_view.setEnabled(true);
                }
                // Returning false leaves the event unconsumed, so the banner's own paging and
                // item-click handling still see it.
                return false;
            }
        });
    }

    /**
     * Builds the search bar. The whole RelativeLayout is the tap target, and the TextView only
     * shows the bean's trademark text as a hint.
     */
    public View addViewSearch(final ChannelBodyBean bean) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.channel_search, null);
        TextView search_content = (TextView) view.findViewById(R.id.channel_search_content_tv);
        RelativeLayout search_tv = (RelativeLayout) view.findViewById(R.id.channel_search_ll_parent);
        // Only a hint is set, so the hint text disappears if the view ever gets actual text.
        search_content.setHint(bean.trademark);
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                MobileDispatcher.monitorListener(args, "com/braderex/app/act/utils/ChannelUtils$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Opens whatever screen the bean's action describes.
                RedirectActivityEntry.toActivity((Activity) context, bean.action);
            }
        });
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Uses MATCH_PARENT height, unlike the other modules, and loads the htmlTag of the first body
     * entry only, so the body must not be empty.
     */
    @SuppressLint("JavascriptInterface")
    public View addWebView(List<ChannelBodyBean> beanList) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.trademarkland_item_five, null);
        // The field is replaced by each web module, and init and loadWebView act on this field, so
        // they must run after this assignment.
        webView = (WebView) view.findViewById(R.id.trademark_wb);
        String str="com/braderex/app/act/utils/ChannelUtils";
        // Registers a JavaScript interface through CWWebViewUtil, tagged with this class's path,
        // before any page is loaded.
        CWWebViewUtil.addJavascriptInterface(webView,str);
        init(beanList.get(0).htmlTag);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Configures the current webView and then starts loading; all settings are applied before
     * loadUrl so the first page gets them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init(String loadurl) {
        WebSettings set = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check; compatibility
            // mode lets an HTTPS page load some HTTP content.
            set.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        set.setJavaScriptEnabled(true);// 设置支持javascript脚本
        set.setDomStorageEnabled(true);
        set.setSaveFormData(false);
        set.setSupportZoom(true);
        //设置缓存为全部不缓存
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport with overview mode lays the page out at its own width and then scales it
        // down to fit the view.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);//根据web的内容缩放
        // Links are loaded in this same WebView, and returning true marks the navigation as
        // handled here.
        webView.setWebViewClient(new CWWebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // On each progress step the current measured height becomes the minimum height, so the
        // view keeps at least the height it has reached while the page loads. A measured height of
        // 0 is ignored.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                int webViewHeight = webView.getMeasuredHeight();
                if (webViewHeight > 0) {
                    webView.setMinimumHeight(webViewHeight);
                }
            }
        });
        loadWebView(loadurl);
    }

    /**
     * Appends an app marker to the URL, choosing the separator by whether a query is already
     * present: page becomes page?app=android, and page?id=1 becomes page?id=1&app=android.
     */
    private void loadWebView(String htmlTag) {
        String tag = htmlTag + "?app=android";
        if (htmlTag.contains("?")) {
            tag = htmlTag + "&app=android";
        }
        Log.e("url", tag);
        webView.loadUrl(tag);
        // Asks the parent chain not to intercept touches at load time, so the page can get
        // gestures such as its own scrolling.
        webView.requestDisallowInterceptTouchEvent(true);
    }

    //头部公用模块
    public View addTitleView(final ChannelBodyBean bean) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.channel_commend_item_title, null);
        // Builds a section header with icon, title and a "more" link.
        ImageView icon = (ImageView) view.findViewById(R.id.common_inco_ig);
        TextView commend_title_tv = (TextView) view.findViewById(R.id.common_title_tv);
        final LinearLayout more = (LinearLayout) view.findViewById(R.id.common_more);
        // An action of type 0 hides the "more" link; any other type shows it. bean.action must be
        // non-null.
        if (bean.action.type==0){
            more.setVisibility(View.GONE);
        }else {
            more.setVisibility(View.VISIBLE);
        }
        ImageUtil.loadPicByIv(context, bean.imageUrl, icon);
        commend_title_tv.setText(bean.titleOptionText);
        // The listener is set even when the link is hidden. A hidden view receives no taps, so
        // only a visible link redirects.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                MobileDispatcher.monitorListener(args, "com/braderex/app/act/utils/ChannelUtils$7", "onClick",
                        "onClick(Landroid/view/View;)V");
                RedirectActivityEntry.toActivity((Activity) context,bean.action);
            }
        });
        view.setLayoutParams(layoutParams);
        return view;
    }

    //商标的一排四个图片模块
    public View addView1(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.trademarkland_item_one, null);
        // Clearing first stops setImageLoading from reaching views left by an earlier module.
        // Without it, an 8-entry list here after addView4 would load entries 4 to 7 into that
        // module's imageItem5 to imageItem8.
        resetImageItems();
        imageItem1 = (ImageView) view.findViewById(R.id.imageview1);
        imageItem2 = (ImageView) view.findViewById(R.id.imageview2);
        imageItem3 = (ImageView) view.findViewById(R.id.imageview3);
        imageItem4 = (ImageView) view.findViewById(R.id.imageview4);
        // Images are loaded before click listeners are attached. Both read the same list
        // positions, so view n shows and opens entry n-1.
        setImageLoading(list);
        // Needs at least four entries. With fewer, list.get throws IndexOutOfBoundsException after
        // some images have started loading.
        setMyOnClickListener(imageItem1, list.get(0).action);
        setMyOnClickListener(imageItem2, list.get(1).action);
        setMyOnClickListener(imageItem3, list.get(2).action);
        setMyOnClickListener(imageItem4, list.get(3).action);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //商标的两个图片模块
    public View addView2(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.trademarkland_item_two, null);
        // Needs at least two entries. With three, setImageLoading reads the third URL but skips
        // it, because imageItem3 was just cleared to null.
        resetImageItems();
        imageItem1 = (ImageView) view.findViewById(R.id.imageview1);
        imageItem2 = (ImageView) view.findViewById(R.id.imageview2);
        setImageLoading(list);
        setMyOnClickListener(imageItem1, list.get(0).action);
        setMyOnClickListener(imageItem2, list.get(1).action);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //商标的一排viewpage模块
    public View addView3(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.trademarkland_item_three, null);
        // Tab strip and pager: each tab shows one fragment built from one body entry.
        PagerSlidingTabStrip pager_tab = (PagerSlidingTabStrip) view.findViewById(R.id.trademark_pager_title);
        ViewPager view_pager = (ViewPager) view.findViewById(R.id.trademark_viewpager);
        // The local list hides the field of the same name, but both refer to the list initFragment
        // just built.
        ArrayList<TrademarkLandItemFragment> home_list = initFragment(list);
        // The context must be a FragmentActivity, both for this cast and because the adapter uses
        // its support FragmentManager.
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        //申明适配器对象和适配器，在适配器中要传递viewpager要显示的内容和标题
        TrademarkLandItemPagerAdapter pagerAdapter = new TrademarkLandItemPagerAdapter(fragmentActivity.getSupportFragmentManager(), list, home_list);
        //viewpager加载适配器
        view_pager.setAdapter(pagerAdapter);
        // Must follow setAdapter, since the tab strip takes its tabs from the pager's adapter.
        pager_tab.setViewPager(view_pager);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //商标的一排viewpage模块中的外部容器fragment
    private ArrayList<TrademarkLandItemFragment> initFragment(List<ChannelBodyBean> list) {
        // A new list per call, so fragments from an earlier pager module are not reused.
        home_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TrademarkLandItemFragment fragment = (TrademarkLandItemFragment) TrademarkLandItemFragment.newInstance();
            // Each fragment gets the nested body of its entry, so a tab's content comes from one
            // level deeper than the tab entry itself.
            fragment.setList(list.get(i).body);
            //添加fragment
            home_list.add(fragment);
        }
        return home_list;
    }

    //商标的一排八个图片模块
    public View addView4(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.trademarkland_item_four, null);
        // Uses all eight slots, so it needs at least eight entries; reset here matters less than
        // elsewhere since every slot is reassigned.
        resetImageItems();
        imageItem1 = (ImageView) view.findViewById(R.id.imageview1);
        imageItem2 = (ImageView) view.findViewById(R.id.imageview2);
        imageItem3 = (ImageView) view.findViewById(R.id.imageview3);
        imageItem4 = (ImageView) view.findViewById(R.id.imageview4);
        imageItem5 = (ImageView) view.findViewById(R.id.imageview5);
        imageItem6 = (ImageView) view.findViewById(R.id.imageview6);
        imageItem7 = (ImageView) view.findViewById(R.id.imageview7);
        imageItem8 = (ImageView) view.findViewById(R.id.imageview8);
        // Entries past index 7 are neither shown nor clickable.
        setImageLoading(list);
        setMyOnClickListener(imageItem1, list.get(0).action);
        setMyOnClickListener(imageItem2, list.get(1).action);
        setMyOnClickListener(imageItem3, list.get(2).action);
        setMyOnClickListener(imageItem4, list.get(3).action);
        setMyOnClickListener(imageItem5, list.get(4).action);
        setMyOnClickListener(imageItem6, list.get(5).action);
        setMyOnClickListener(imageItem7, list.get(6).action);
        setMyOnClickListener(imageItem8, list.get(7).action);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //专利的一排三个图片模块
    public View addView5(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.patentland_item_one, null);
        // Needs at least three entries; slots 4 to 8 stay null from the reset and are skipped by
        // setImageLoading.
        resetImageItems();
        imageItem1 = (ImageView) view.findViewById(R.id.imageview1);
        imageItem2 = (ImageView) view.findViewById(R.id.imageview2);
        imageItem3 = (ImageView) view.findViewById(R.id.imageview3);
        setImageLoading(list);
        setMyOnClickListener(imageItem1, list.get(0).action);
        setMyOnClickListener(imageItem2, list.get(1).action);
        setMyOnClickListener(imageItem3, list.get(2).action);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //专利的一大图加两排六个图片模块
    public View addView6(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.patentland_item_two, null);
        // Seven image views are filled here, one fewer than addView4.
        resetImageItems();
        imageItem1 = (ImageView) view.findViewById(R.id.imageview1);
        imageItem2 = (ImageView) view.findViewById(R.id.imageview2);
        imageItem3 = (ImageView) view.findViewById(R.id.imageview3);
        imageItem4 = (ImageView) view.findViewById(R.id.imageview4);
        imageItem5 = (ImageView) view.findViewById(R.id.imageview5);
        imageItem6 = (ImageView) view.findViewById(R.id.imageview6);
        imageItem7 = (ImageView) view.findViewById(R.id.imageview7);
        setImageLoading(list);
        // Needs at least seven body entries. imageItem8 is not set here, so it stays null.
        setMyOnClickListener(imageItem1, list.get(0).action);
        setMyOnClickListener(imageItem2, list.get(1).action);
        setMyOnClickListener(imageItem3, list.get(2).action);
        setMyOnClickListener(imageItem4, list.get(3).action);
        setMyOnClickListener(imageItem5, list.get(4).action);
        setMyOnClickListener(imageItem6, list.get(5).action);
        setMyOnClickListener(imageItem7, list.get(6).action);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //专利的一排一个大图加两排四个个图片模块
    public View addView7(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.patentland_item_three, null);
        // Needs at least five entries; slots 6 to 8 remain null after the reset.
        resetImageItems();
        imageItem1 = (ImageView) view.findViewById(R.id.imageview1);
        imageItem2 = (ImageView) view.findViewById(R.id.imageview2);
        imageItem3 = (ImageView) view.findViewById(R.id.imageview3);
        imageItem4 = (ImageView) view.findViewById(R.id.imageview4);
        imageItem5 = (ImageView) view.findViewById(R.id.imageview5);
        setImageLoading(list);
        setMyOnClickListener(imageItem1, list.get(0).action);
        setMyOnClickListener(imageItem2, list.get(1).action);
        setMyOnClickListener(imageItem3, list.get(2).action);
        setMyOnClickListener(imageItem4, list.get(3).action);
        setMyOnClickListener(imageItem5, list.get(4).action);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //版权的一排两个大图模块
    public View addView8(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.copyrightland_item_one, null);
        // The grid and its adapter do the layout here, so any number of entries can be shown,
        // unlike the fixed-slot image modules.
        MyGridView mGridView1 = (MyGridView) view.findViewById(R.id.copyright_gridview1);
        ChannelItemTwoAdapter adapter = new ChannelItemTwoAdapter(context);
        adapter.setDatas(list);
        // The adapter and the click helper share the same list, so grid position n opens list
        // entry n.
        mGridView1.setAdapter(adapter);
        // 添加item 点击事件
        setOnMyItemClick(mGridView1, list);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //版权的一排三个小图模块
    public View addView9(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.copyrightland_item_one, null);
        // Same layout as addView8; only the adapter class differs, and that decides how each cell
        // is drawn.
        MyGridView mGridView2 = (MyGridView) view.findViewById(R.id.copyright_gridview1);
        ChannelItemThreeAdapter adapter = new ChannelItemThreeAdapter(context);
        adapter.setDatas(list);
        mGridView2.setAdapter(adapter);
        // 添加item 点击事件
        setOnMyItemClick(mGridView2, list);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //版权的五个图片模块
    public View addView10(List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.copyrightland_item_two, null);
        // Needs at least five entries; unlike most builders here the list parameter is not final,
        // since only setImageLoading and the calls below read it.
        resetImageItems();
        imageItem1 = (ImageView) view.findViewById(R.id.imageview1);
        imageItem2 = (ImageView) view.findViewById(R.id.imageview2);
        imageItem3 = (ImageView) view.findViewById(R.id.imageview3);
        imageItem4 = (ImageView) view.findViewById(R.id.imageview4);
        imageItem5 = (ImageView) view.findViewById(R.id.imageview5);
        // Runs after the five assignments above, so exactly slots 1 to 5 get images.
        setImageLoading(list);
        setMyOnClickListener(imageItem1, list.get(0).action);
        setMyOnClickListener(imageItem2, list.get(1).action);
        setMyOnClickListener(imageItem3, list.get(2).action);
        setMyOnClickListener(imageItem4, list.get(3).action);
        setMyOnClickListener(imageItem5, list.get(4).action);
        view.setLayoutParams(layoutParams);
        return view;
    }

    //版权的一排四个小图模块
    public View addView11(final List<ChannelBodyBean> list) {
        //设置空间参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.copyrightland_item_one, null);
        // Same layout and click wiring as addView8 and addView9, with ChannelItemFourAdapter
        // drawing the cells.
        MyGridView mGridView3 = (MyGridView) view.findViewById(R.id.copyright_gridview1);
        ChannelItemFourAdapter adapter = new ChannelItemFourAdapter(context);
        adapter.setDatas(list);
        mGridView3.setAdapter(adapter);
        // 添加item 点击事件
        setOnMyItemClick(mGridView3, list);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * The three page-change callbacks are empty; they exist only to satisfy the interface
     * registered on the banner.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shared by the grid modules. The list is captured when the listener is set, so later changes
     * to that list object change which action a position opens.
     */
    public void setOnMyItemClick(MyGridView mGridView, final List<ChannelBodyBean> list) {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(args, "com/braderex/app/act/utils/ChannelUtils$8", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Redirects using the Activity in context at click time, which may differ from the
                // one the grid was built with if getInstance was called again.
                RedirectActivityEntry.toActivity((Activity) context,list.get(position).action);
            }
        });
    }

    /**
     * Binds one fixed action per image view; the action is captured now, while the Activity is
     * read from context when the tap happens.
     */
    public void setMyOnClickListener(ImageView imageView, final RedirectAction action) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                MobileDispatcher.monitorListener(args, "com/braderex/app/act/utils/ChannelUtils$9", "onClick",
                        "onClick(Landroid/view/View;)V");
                RedirectActivityEntry.toActivity((Activity) context,action);
            }
        });
    }

    /**
     * Fills the imageItem fields in order from list entries 0 to 7. The caller must assign the
     * image views its layout has before calling; fields left null are skipped. An entry with a
     * null imageUrl is skipped, and entries past index 7 are ignored.
     */
    public void setImageLoading(List<ChannelBodyBean> list) {
        // For example, a five-entry list with slots 1 to 5 set loads five images, while image6 to
        // image8 stay null and their slots are skipped.
        if (list.size() > 0 && list != null) {
            String image1 = list.get(0).imageUrl;
            String image2 = list.size() > 1 ? list.get(1).imageUrl : null;
            String image3 = list.size() > 2 ? list.get(2).imageUrl : null;
            String image4 = list.size() > 3 ? list.get(3).imageUrl : null;
            String image5 = list.size() > 4 ? list.get(4).imageUrl : null;
            String image6 = list.size() > 5 ? list.get(5).imageUrl : null;
            String image7 = list.size() > 6 ? list.get(6).imageUrl : null;
            String image8 = list.size() > 7 ? list.get(7).imageUrl : null;
            if (image1 != null)
                ImageUtil.loadPicByIv(context, image1, imageItem1);
            if (image2 != null)
                ImageUtil.loadPicByIv(context, image2, imageItem2);
            if (image3 != null && imageItem3 != null)
                ImageUtil.loadPicByIv(context, image3, imageItem3);
            if (image4 != null && imageItem4 != null)
                ImageUtil.loadPicByIv(context, image4, imageItem4);
            if (image5 != null && imageItem5 != null)
                ImageUtil.loadPicByIv(context, image5, imageItem5);
            if (image6 != null && imageItem6 != null)
                ImageUtil.loadPicByIv(context, image6, imageItem6);
            if (image7 != null && imageItem7 != null)
                ImageUtil.loadPicByIv(context, image7, imageItem7);
            if (image8 != null && imageItem8 != null)
                ImageUtil.loadPicByIv(context, image8, imageItem8);
        }
    }

    /**
     * Chained assignment sets all eight slots to null in one statement.
     */
    private void resetImageItems() {
        imageItem1 = imageItem2 = imageItem3 = imageItem4 = imageItem5 = imageItem6 = imageItem7 = imageItem8 = null;
    }

    //停止轮播
    public void onPause(CusConvenientBanner convenientBanner) {
        // Replaces the stored banner with the one passed in before stopping it, so later calls act
        // on this banner.
        this.convenientBanner = convenientBanner;
        convenientBanner.stopTurning();
    }

    //开始轮播
    public void onResume(CusConvenientBanner convenientBanner) {
        // Resumes turning at the same 3000 ms interval that initData uses, even if the banner has
        // only one image.
        this.convenientBanner = convenientBanner;
        convenientBanner.startTurning(3000);
    }
}
