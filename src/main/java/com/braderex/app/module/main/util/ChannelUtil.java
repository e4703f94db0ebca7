/*
 * Builds a vertical channel page from a list of server-described modules: addModules walks the
 * list in order, maps each module code to one private builder, and appends the view that builder
 * returns to the given LinearLayout, so on-screen order equals list order. Each builder inflates
 * its own layout with no parent, looks up child views, loads image URLs through ImageUtil, sizes
 * some children as fixed fractions of DeviceUtil's screen width, and wires clicks to
 * RedirectActivityEntry, either through bindRedirect or an inline listener. The Context given at
 * construction is shared by all builders. It is cast to Activity for redirects and to
 * FragmentActivity for the pager module, so it must be such an activity. The web module also
 * stores its WebView in a field, which setupWebView and loadWebUrl then act on.
 */
package com.braderex.app.module.main.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.ChannelBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.ChannelItemPagerAdapter;
import com.braderex.app.module.main.mvp.ui.fragment.ChannelItemFragment;
import com.braderex.app.module.main.view.PagerSlidingTabStrip;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.ui.widget.AutoChangeViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Module职责描述：用于创建Channel界面布局
 * 一、根据Module不同，展示的界面内容也不同；
 */
public class ChannelUtil {

    /**
     * Used for inflation and image loading, and cast to Activity or FragmentActivity by click
     * handlers and the pager builder; a Context that is not such an activity makes those casts
     * throw ClassCastException.
     */
    private Context context;
    /**
     * Set only by createWebLayout and read by setupWebView and loadWebUrl; with more than one
     * "011" module it refers to the most recently built WebView.
     */
    private WebView webView;

    public ChannelUtil(Context context) {
        this.context = context;
    }

    /**
     * Appends one child view per entry to channelContainerLl, in list order; an entry whose module
     * code matches none of the branches is skipped and adds no view, and an empty list adds
     * nothing. Each module must be non-null, since equals is called on it, and each body must hold
     * at least as many elements as the chosen builder indexes: "044" reads indexes 0 to 3, so a
     * three-element body throws IndexOutOfBoundsException.
     */
    public void addModules(LinearLayout channelContainerLl, List<ChannelBean.PageConfInfoBean> pageConfInfoList) {
        for (int i = 0; i < pageConfInfoList.size(); i++) {
            String module = pageConfInfoList.get(i).getModule();
            List<ChannelBean.PageConfInfoBean.BodyBean> body = pageConfInfoList.get(i).getBody();

            // The "000" and "001" modules pass only body.get(0), so any further body entries are
            // ignored for them.
            if (module.equals("000")) {
                channelContainerLl.addView(createSearchLayout(body.get(0)));
            } else if (module.equals("001")) {
                channelContainerLl.addView(createCommendTitleLayout(body.get(0)));
            } else if (module.equals("002")) {
                channelContainerLl.addView(createHalfWidthLayout(body));
            } else if (module.equals("003")) {
                channelContainerLl.addView(createFourImageLayout(body));
            } else if (module.equals("041")) {
                channelContainerLl.addView(createTwoImageWideLayout(body));
            } else if (module.equals("042")) {
                channelContainerLl.addView(createOneImageLayout(body));
            } else if (module.equals("043")) {
                channelContainerLl.addView(createTwoImageLayout(body));
            } else if (module.equals("044")) {
                channelContainerLl.addView(createSixImageLayout(body));
            } else if (module.equals("051")) {
                channelContainerLl.addView(createFiveImageLayout(body));
            } else if (module.equals("052")) {
                channelContainerLl.addView(createThreeImageLayout(body));
            } else if (module.equals("007")) {
                channelContainerLl.addView(createEightImageLayout(body));
            } else if (module.equals("008")) {
                channelContainerLl.addView(createTenImageLayout(body));
            } else if (module.equals("009")) {
                // Only the banner ("009") and pager ("010") builders accept a body of any length;
                // every other builder indexes fixed positions.
                channelContainerLl.addView(createBannerLayout(body));
            } else if (module.equals("010")) {
                channelContainerLl.addView(createNineItemLayout(body));
            } else if (module.equals("011")) {
                channelContainerLl.addView(createWebLayout(body));
            }
        }
    }

    /**
     * 基础层9个图标展示
     */
    private View createNineItemLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Every builder sets explicit params on its root because inflating with a null parent
        // drops the root's own layout_* attributes from the XML; without them the LinearLayout
        // would apply its defaults.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_nine, null);

        // Both views are looked up inside this container only, so each pager module gets its own
        // tab strip and pager.
        PagerSlidingTabStrip title = (PagerSlidingTabStrip) containerView.findViewById(R.id.tb_title);
        ViewPager viewPager = (ViewPager) containerView.findViewById(R.id.viewpager);

        //设置ViewPager的高度
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // The pager height is fixed at 0.88 of the screen width: 1080 px wide gives (int) 950.4 =
        // 950 px. The params object is changed in place and takes effect when the container is
        // first laid out after addModules adds it.
        lp.height = (int) (DeviceUtil.getScreenWidth() * 0.88);

        // One fragment per body entry, so the pager has as many pages as body has elements; the
        // same body list goes to the adapter too, keeping page i aligned with body entry i.
        ArrayList<Fragment> fragments = createFragments(body);

        // Fragments are managed by the activity's support FragmentManager, so context must be a
        // FragmentActivity here.
        viewPager.setAdapter(new ChannelItemPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(),
                body, fragments));
        // Bound after setAdapter, so the strip attaches to a pager that already has its pages.
        title.setViewPager(viewPager);

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 创建fragment集合
     */
    private ArrayList<Fragment> createFragments(List<ChannelBean.PageConfInfoBean.BodyBean> body) {

        // For an empty body this list stays empty and the pager has no pages.
        ArrayList<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < body.size(); i++) {
            ChannelItemFragment channelItemFragment = ChannelItemFragment.loadIfVisible();
            // Each fragment receives the nested item list of its own body entry through getBodyX,
            // the only per-page data passed here.
            channelItemFragment.setItems(body.get(i).getBodyX());

            fragments.add(channelItemFragment);
        }

        return fragments;
    }

    /**
     * 造一布局 包含8个图片
     */
    private View createTenImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads exactly body indexes 0 to 7, one per image view; entries past index 7 are ignored
        // and a body with fewer than eight entries throws IndexOutOfBoundsException.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The inflated layout must contain imageview1 to imageview8; a missing id makes
        // findViewById return null and the calls below throw.
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_ten, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);
        ImageView five = (ImageView) containerView.findViewById(R.id.imageview5);
        ImageView six = (ImageView) containerView.findViewById(R.id.imageview6);
        ImageView seven = (ImageView) containerView.findViewById(R.id.imageview7);
        ImageView eight = (ImageView) containerView.findViewById(R.id.imageview8);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);
        ImageUtil.loadImage(context, body.get(4).getImageUrl(), five);
        ImageUtil.loadImage(context, body.get(5).getImageUrl(), six);
        ImageUtil.loadImage(context, body.get(6).getImageUrl(), seven);
        ImageUtil.loadImage(context, body.get(7).getImageUrl(), eight);

        // Only views one, three and six get explicit heights; the rest keep their XML heights. At
        // 1080 px: 0.300 gives 324 px and 0.327 gives (int) 353.16 = 353 px.
        ViewGroup.LayoutParams perParams = one.getLayoutParams();
        perParams.height = (int) (DeviceUtil.getScreenWidth() * 0.300);
        ViewGroup.LayoutParams perParams3 = three.getLayoutParams();
        perParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.327);
        ViewGroup.LayoutParams perParams6 = six.getLayoutParams();
        perParams6.height = (int) (DeviceUtil.getScreenWidth() * 0.327);

        // Each image redirects with the action of the same body index it took its URL from.
        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());
        bindRedirect(five, body.get(4).getAction());
        bindRedirect(six, body.get(5).getAction());
        bindRedirect(seven, body.get(6).getAction());
        bindRedirect(eight, body.get(7).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含7个图片
     */
    private View createEightImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads body indexes 0 to 6, one per image view; a body with fewer than seven entries
        // throws IndexOutOfBoundsException.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_eight, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);
        ImageView five = (ImageView) containerView.findViewById(R.id.imageview5);
        ImageView six = (ImageView) containerView.findViewById(R.id.imageview6);
        ImageView seven = (ImageView) containerView.findViewById(R.id.imageview7);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);
        ImageUtil.loadImage(context, body.get(4).getImageUrl(), five);
        ImageUtil.loadImage(context, body.get(5).getImageUrl(), six);
        ImageUtil.loadImage(context, body.get(6).getImageUrl(), seven);

        // Heights at 1080 px: one and three get (int) 248.4 = 248 px, five gets (int) 313.2 = 313
        // px; the other views keep their XML heights.
        ViewGroup.LayoutParams perParams = one.getLayoutParams();
        perParams.height = (int) (DeviceUtil.getScreenWidth() * 0.23);
        ViewGroup.LayoutParams perParams3 = three.getLayoutParams();
        perParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.23);
        ViewGroup.LayoutParams perParams5 = five.getLayoutParams();
        perParams5.height = (int) (DeviceUtil.getScreenWidth() * 0.29);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());
        bindRedirect(five, body.get(4).getAction());
        bindRedirect(six, body.get(5).getAction());
        bindRedirect(seven, body.get(6).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含4个图片
     */
    private View createTwoImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads body indexes 0 to 3 into four image views, the same index pairing for images and
        // redirects.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_two, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);

        // One and three both get 0.4 of the screen width, 432 px at 1080 px; two and four keep
        // their XML heights.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.height = (int) (DeviceUtil.getScreenWidth() * 0.4);
        ViewGroup.LayoutParams layoutParams3 = three.getLayoutParams();
        layoutParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.4);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含4个图片
     */
    private View createSixImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Follows the same four-image flow as createTwoImageLayout but inflates item_channel_six
        // and sets different heights.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_six, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);

        // At 1080 px: one gets (int) 475.2 = 475 px, three gets (int) 251.64 = 251 px.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.height = (int) (DeviceUtil.getScreenWidth() * 0.440);
        ViewGroup.LayoutParams layoutParams3 = three.getLayoutParams();
        layoutParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.233);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含4个图片
     */
    private View createTwoImageWideLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Inflates the same item_channel_two layout as the "043" builder and differs from it only
        // in the heights set below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_two, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);

        // Uses the same fractions as createSixImageLayout, 0.440 and 0.233, so 475 px and 251 px
        // at 1080 px.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.height = (int) (DeviceUtil.getScreenWidth() * 0.440);
        ViewGroup.LayoutParams layoutParams3 = three.getLayoutParams();
        layoutParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.233);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含5个图片
     */
    private View createFiveImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads body indexes 0 to 4 into five image views; fewer than five entries throws
        // IndexOutOfBoundsException.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_five, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);
        ImageView five = (ImageView) containerView.findViewById(R.id.imageview5);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);
        ImageUtil.loadImage(context, body.get(4).getImageUrl(), five);


        // At 1080 px: one gets (int) 291.6 = 291 px, three gets (int) 383.4 = 383 px.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.height = (int) (DeviceUtil.getScreenWidth() * 0.27);
        ViewGroup.LayoutParams layoutParams3 = three.getLayoutParams();
        layoutParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.355);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());
        bindRedirect(five, body.get(4).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含一个浏览器控件
     */
    private View createWebLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // The root fills its parent in both directions here, unlike the WRAP_CONTENT height every
        // other builder uses.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_web, null);
        // Assigned before setupWebView runs, because setupWebView and loadWebUrl read the field
        // instead of taking the view as a parameter; swapping these steps would have them act on
        // null or on an older WebView.
        webView = (WebView) containerView.findViewById(R.id.trademark_wb);

        // Only the first body entry is used, and its html tag value is passed on as the URL to
        // load.
        setupWebView(body.get(0).getHtmlTag());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 初始化WebView的基础信息
     *
     * @param url 要加载的地址
     */
    private void setupWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from Lollipop (API 21), so older versions skip it and
        // keep their default mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启DOM缓存
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(true);
        // LOAD_NO_CACHE makes each load ignore the HTTP cache and go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport plus overview mode lays the page out at its declared viewport width and
        // zooms out to fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //链接在WebView里面进行跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the target in this same WebView and returns true to tell WebView the
                // navigation is handled, so links stay inside the page instead of going to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // On each progress callback the current measured height becomes the minimum, so
                // the view never measures shorter than any height it has already reached; a height
                // of 0, before the first measure pass, is ignored.
                int webViewHeight = webView.getMeasuredHeight();
                if (webViewHeight > 0) {
                    webView.setMinimumHeight(webViewHeight);
                }
            }
        });

        // Called last, so the settings and both clients above are in place before the first load
        // starts.
        loadWebUrl(url);
    }

    /**
     * 加载网页
     *
     * @param url 要加载的地址
     */
    private void loadWebUrl(String url) {
        // Appends app=android with the right separator: "a/b" becomes "a/b?app=android" and
        // "a/b?c=1" becomes "a/b?c=1&app=android". A null url throws NullPointerException at
        // contains.
        String requestUrl = "";
        if (url.contains("?")) {
            requestUrl = url + "&app=android";
        } else {
            requestUrl = url + "?app=android";
        }

        // Logs the final URL, query parameter included, at error level under the tag "url".
        Log.e("url", requestUrl);
        webView.loadUrl(requestUrl);
        // Asks the WebView's ancestors not to intercept the current touch sequence, leaving the
        // gesture to the page.
        webView.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * 造一布局 包含多张轮播图
     */
    private View createBannerLayout(final List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Accepts any number of body entries; each adds its image URL to bannerList in body order,
        // and an empty body gives an empty list.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_banner, null);
        AutoChangeViewPager convenientBanner = (AutoChangeViewPager) containerView.findViewById(R.id.convenientBanner);
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < body.size(); i++) {
            bannerList.add(body.get(i).getImageUrl());
        }

        convenientBanner.initView(bannerList);
        convenientBanner.setOnImageClickListener(new AutoChangeViewPager.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position is used as an index into body; because bannerList was filled in
                // body order, image i and body entry i describe the same item.
                RedirectActivityEntry.redirect((Activity) context, body.get(position).getAction());
            }
        });

        ViewGroup.LayoutParams lps = convenientBanner.getLayoutParams();
        // The banner spans the full screen width and its height is 0.35 of that width: 1080 px
        // gives 378 px.
        lps.width = DeviceUtil.getScreenWidth();

        lps.height = (int) (lps.width * 0.35);
        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含4个图片
     */
    private View createOneImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads body indexes 0 to 3 into four image views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_one, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);

        // All four views get the same height, 0.347 of the screen width: (int) 374.76 = 374 px at
        // 1080 px.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.height = (int) (DeviceUtil.getScreenWidth() * 0.347);
        ViewGroup.LayoutParams layoutParams2 = two.getLayoutParams();
        layoutParams2.height = (int) (DeviceUtil.getScreenWidth() * 0.347);
        ViewGroup.LayoutParams layoutParams3 = three.getLayoutParams();
        layoutParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.347);
        ViewGroup.LayoutParams layoutParams4 = four.getLayoutParams();
        layoutParams4.height = (int) (DeviceUtil.getScreenWidth() * 0.347);


        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }


    /**
     * 造一布局 包含5个图片
     */
    private View createThreeImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads body indexes 0 to 4 into five image views; fewer than five entries throws
        // IndexOutOfBoundsException.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_three, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);
        ImageView four = (ImageView) containerView.findViewById(R.id.imageview4);
        ImageView five = (ImageView) containerView.findViewById(R.id.imageview5);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);
        ImageUtil.loadImage(context, body.get(3).getImageUrl(), four);
        ImageUtil.loadImage(context, body.get(4).getImageUrl(), five);


        // One and three share a height of 0.305 of the screen width, (int) 329.4 = 329 px at 1080
        // px; the other three views keep their XML heights.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.height = (int) (DeviceUtil.getScreenWidth() * 0.305);
        ViewGroup.LayoutParams layoutParams3 = three.getLayoutParams();
        layoutParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.305);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());
        bindRedirect(four, body.get(3).getAction());
        bindRedirect(five, body.get(4).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一布局 包含3个图片
     */
    private View createFourImageLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads body indexes 0 to 2 into three image views; entries after index 2 are ignored.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_four, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.imageview1);
        ImageView two = (ImageView) containerView.findViewById(R.id.imageview2);
        ImageView three = (ImageView) containerView.findViewById(R.id.imageview3);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);
        ImageUtil.loadImage(context, body.get(2).getImageUrl(), three);

        // One is twice as tall as two and three: at 1080 px it gets (int) 529.2 = 529 px and each
        // of the others gets (int) 264.6 = 264 px, following the 0.490 to 0.245 ratio.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.height = (int) (DeviceUtil.getScreenWidth() * 0.490);
        ViewGroup.LayoutParams layoutParams2 = two.getLayoutParams();
        layoutParams2.height = (int) (DeviceUtil.getScreenWidth() * 0.245);
        ViewGroup.LayoutParams layoutParams3 = three.getLayoutParams();
        layoutParams3.height = (int) (DeviceUtil.getScreenWidth() * 0.245);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());
        bindRedirect(three, body.get(2).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一个自带两个item 且均分宽度的布局
     */
    private View createHalfWidthLayout(List<ChannelBean.PageConfInfoBean.BodyBean> body) {
        // Reads body indexes 0 and 1 into two image views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_seven, null);
        ImageView one = (ImageView) containerView.findViewById(R.id.iv_one);
        ImageView two = (ImageView) containerView.findViewById(R.id.iv_two);

        ImageUtil.loadImage(context, body.get(0).getImageUrl(), one);
        ImageUtil.loadImage(context, body.get(1).getImageUrl(), two);

        // Only the first view is sized: half the screen width, then 0.54 of that width as height.
        // At 1080 px it is 540 px wide and (int) 291.6 = 291 px high; the second view's size comes
        // from the XML.
        ViewGroup.LayoutParams layoutParams = one.getLayoutParams();
        layoutParams.width = (int) (DeviceUtil.getScreenWidth() * 0.5);
        layoutParams.height = (int) (layoutParams.width * 0.54);

        bindRedirect(one, body.get(0).getAction());
        bindRedirect(two, body.get(1).getAction());

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一个通用的“标题栏”，带一个“更多”按钮
     */
    private View createCommendTitleLayout(final ChannelBean.PageConfInfoBean.BodyBean bodyBean) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_commend_title, null);
        ImageView inco_ig = (ImageView) containerView.findViewById(R.id.common_inco_ig);
        TextView title_tv = (TextView) containerView.findViewById(R.id.common_title_tv);
        LinearLayout common_more = (LinearLayout) containerView.findViewById(R.id.common_more);

        // Action type 0 hides the more link and any other value shows it; getAction() must return
        // non-null or this throws NullPointerException.
        if (bodyBean.getAction().type == 0) {
            common_more.setVisibility(View.GONE);
        } else {
            common_more.setVisibility(View.VISIBLE);
        }

        ImageUtil.loadImage(context, bodyBean.getImageUrl(), inco_ig);
        title_tv.setText(bodyBean.getTitleOptionText());
        // The listener is attached in both cases, but a GONE view receives no clicks, so it fires
        // only when the type is not 0.
        common_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectActivityEntry.redirect((Activity) context, bodyBean.getAction());
            }
        });

        containerView.setLayoutParams(params);
        return containerView;
    }

    /**
     * 造一个搜索布局，点击后按配置跳转
     */
    private View createSearchLayout(final ChannelBean.PageConfInfoBean.BodyBean bodyBean) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_channel_search, null);
        TextView label_tv = (TextView) containerView.findViewById(R.id.channel_search_content_tv);
        RelativeLayout search_parent = (RelativeLayout) containerView.findViewById(R.id.channel_search_ll_parent);

        // The whole search row is the click target; tapping it redirects with this entry's action.
        search_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectActivityEntry.redirect((Activity) context, bodyBean.getAction());
            }
        });

        containerView.setLayoutParams(params);
        return containerView;
    }


    /**
     * 为控件设置点击事件的跳转
     *
     * @param containerView 被点击的控件
     * @param action        跳转目标
     */
    public void bindRedirect(ImageView containerView, final RedirectAction action) {
        // The action reference is captured when the listener is set, and context is cast to
        // Activity only when a click happens, so a wrong Context type fails at tap time rather
        // than at bind time.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectActivityEntry.redirect((Activity) context, action);
            }
        });
    }
}
