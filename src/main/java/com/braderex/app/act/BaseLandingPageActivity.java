/*
 * Base landing screen with a pull-to-refresh scroll area, a search entry, two redirect links and a
 * looping banner carousel. Subclasses call initViews to find the views and wire the search click,
 * then call bindExtLinks with the landing data and setBanner with its banners; getSearchConditions
 * supplies the query for that data. Each click handler first reports the clicked view to
 * MobileDispatcher.monitorListener and then acts. A pull to refresh clears the banner image list
 * so the next setBanner rebuilds it.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.DialogHelper;
import com.braderex.android.core.net.api.bean.Banner;
import com.braderex.android.core.net.api.bean.BaseLandingPage;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.app.R;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.entry.SearchActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;
import com.braderex.app.act.utils.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 着陆页基类activity
 */
public abstract class BaseLandingPageActivity extends BaseActivity implements
        PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    protected PullToRefreshLayout pullToRefreshLayout;
    protected View search;
    protected View link1;
    protected View link2;
    protected List<Product> products;
    protected List<Banner> banners;

    protected PullableScrollView pull_scrollView;
    protected CycleViewPager cycleViewPager_banner;


    /**
     * 返回首页数据获取的查询条件
     */
    protected abstract HashMap<String, String> getSearchConditions();


    /**
     * Android calls this two-argument onCreate only for activities declared to persist across
     * reboots; others go through onCreate(Bundle) and do not reach setRefreshListener here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setRefreshListener();
    }

    /**
     * 设置下拉刷新监听
     */
    public void setRefreshListener() {
        // pullToRefreshLayout is assigned in initViews, so initViews must have run before this
        // call, or it throws a NullPointerException.
        pullToRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // This matters because setBanner appends to views; without the clear, a refresh would
        // stack a second set of banner pages.
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Only reports the click, with the class and method descriptor; subclasses override this
        // to act on their own views.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/BaseLandingPageActivity", "onClick",
                "onClick(Landroid/view/View;)V");
    }

    protected void initViews() {
        search = findViewById(R.id.landing_page_search_link);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        pullToRefreshLayout.setFocusable(true);
        pullToRefreshLayout.setFocusableInTouchMode(true);
        pullToRefreshLayout.requestFocus();
        pull_scrollView = (PullableScrollView) findViewById(R.id.pull_scrollView);
        initSearchAction();
    }

    /**
     * 打开搜索页面
     */
    protected void initSearchAction() {
        // Layouts without landing_page_search_link get no search click.
        if (search != null) {
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/BaseLandingPageActivity$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    SearchActivityEntry.toActivity(context);
                }
            });
        }
    }

    /**
     * 绑定链接1和链接2
     *
     * @param data 着陆页数据
     */
    protected void bindExtLinks(BaseLandingPage data) {
        // Each link is wired only when a subclass has assigned its view. The link object is
        // captured at bind time, and a null one shows an alert when clicked instead of
        // redirecting.
        if (link1 != null) {
            final RedirectAction firstLink = data.firstLink;
            link1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/BaseLandingPageActivity$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (firstLink != null) {
                        RedirectActivityEntry.toActivity(context, firstLink);
                    } else {
                        DialogHelper.alert(context, "链接1不存在，请检查接口数据。");
                    }
                }
            });
        }
        if (link2 != null) {
            final RedirectAction secondLink = data.secondLink;
            link2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/BaseLandingPageActivity$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (secondLink != null) {
                        RedirectActivityEntry.toActivity(context, secondLink);
                    } else {
                        DialogHelper.alert(context, "链接2不存在，请检查接口数据。");
                    }
                }
            });
        }
    }

    /**
     * Carousel pages in display order, including the two wrap-around copies that setBanner adds.
     */
    protected List<ImageView> views = new ArrayList<>();

    /**
     * 轮播控件的监听事件
     */
    public CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(Banner banners, int position, View imageView) {
            // A click redirects only in cycle mode, which setBanner turns on.
            if (cycleViewPager_banner.isCycle()) {
                RedirectActivityEntry.toActivity(context, banners.action);
            }
        }

    };

    /**
     * banners must be non-empty, because banners.get(size - 1) is read first and an empty list
     * throws. Pages are padded at both ends for wrap-around: banners A, B, C give views C, A, B,
     * C, A, which is n + 2 pages.
     */
    public void setBanner(List<Banner> banners) {
        // 将最后一个ImageView添加进去
        views.add(ViewFactory.getImageView(context, banners.get(banners.size() - 1).imageUrl));
        for (int i = 0; i < banners.size(); i++) {
            views.add(ViewFactory.getImageView(context,
                    banners.get(i).imageUrl));
        }
        // 将第一个ImageView添加进去
        views.add(ViewFactory.getImageView(context, banners.get(0).imageUrl));

        // 设置循环，在调用setData方法前调用
        cycleViewPager_banner.setCycle(true);
        cycleViewPager_banner.setData(views, banners, mAdCycleViewListener);
        // 设置轮播
        cycleViewPager_banner.setWheel(true);

        // 设置轮播时间
        cycleViewPager_banner.setTime(3000);
        // 设置圆点指示图标组居中显示
        cycleViewPager_banner.setIndicatorCenter();
    }
}
