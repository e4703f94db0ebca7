/*
 * Builds the patent service landing page from a page configuration fetched from the server. init
 * sets up the title bar, binds the views, creates a ChannelUtils helper over the scroll view and
 * refresh layout, then requests v1/pageconf with pageCode 2. On success the returned list of
 * PageConfInfoBean is handed to the helper, which fills ll_parent. A pull-to-refresh repeats the
 * same request, clears ll_parent, rebuilds it and reports the outcome to the refresh layout.
 * Resume and pause pass the banner to the helper, and the title bar's right icon opens search.
 */
package com.braderex.app.act;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.PageConfInfoBean;
import com.braderex.app.R;
import com.braderex.app.act.bean.ChannelBean;
import com.braderex.app.act.bean.ChannelItemBean;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.act.entry.SearchActivityEntry;
import com.braderex.app.act.utils.ChannelUtils;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.banner.CusConvenientBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**专利服务分页*/
public class PatentLandItemActivity extends BaseLandingItemPageActivity implements View.OnClickListener {
    /**
     * Inflated in initViews but never added to this page's layout; it is only passed to the helper
     * in onResume and onPause.
     */
    private CusConvenientBanner convenientBanner;
    private LinearLayout ll_parent;
    private PullToRefreshLayout refresh_view;
    private PullableScrollView pull_scrollView;
    /**
     * Set in initViews; initData, onRefresh, onResume and onPause all use it, so initViews must
     * run first.
     */
    private ChannelUtils instance;

    @Override
    protected void init() {
        setNavTitle(R.string.service_market_patent);
        setRightIcon(R.mipmap.search_icon);
        setTitleLine(true, R.color.base_line_color);
        // Clicks on the right icon reach onClick below, which opens the search page.
        getIvRightIcon().setOnClickListener(this);
        // initViews has to run before initData, because the request's success callback uses
        // pull_scrollView, ll_parent and instance.
        initViews();
        initData();
        setRefreshListener();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_patent_land_item;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ll_parent = (LinearLayout) findViewById(R.id.channel_item_ll_parent);
        // Inflated with a null root, so the view is not attached to any parent; only the banner
        // widget inside it is kept.
        View view = LayoutInflater.from(getThis()).inflate(R.layout.channel_banner, null);
        convenientBanner = (CusConvenientBanner) view.findViewById(R.id.convenientBanner);
        pull_scrollView = (PullableScrollView) findViewById(R.id.pull_scrollView);
        refresh_view = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // Built after both views are found, since they are passed to the helper.
        instance = ChannelUtils.getInstance(getThis(), pull_scrollView, refresh_view);
    }
    private void initData(){
        final HashMap<String, String> map = new HashMap<>();
        // The trademark page sends the same request with pageCode 1; only this value tells the two
        // pages apart.
        map.put("pageCode", "2");
        OkHttpUtil.getNoTokenEncyAndShowLoading(getThis(), "v1/pageconf", map)
                .build()
                .execute(new MBaseCallback<ChannelBean>(getThis()) {
                    @Override
                    public void onSuccess(ChannelBean response) {
                        ChannelItemBean data = response.getData();
                        List<PageConfInfoBean> pageConfInfoBeans = data.pageConfInfo;
                        // Shown on every successful response, even an empty one, which leaves a
                        // visible page with no sections.
                        pull_scrollView.setVisibility(View.VISIBLE);
                        // A null or empty configuration list skips rendering entirely.
                        if (pageConfInfoBeans != null && pageConfInfoBeans.size() > 0) {
                            instance.getData(ll_parent, pageConfInfoBeans);
                        }
                    }
                });
    }
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        super.onRefresh(pullToRefreshLayout);
        final HashMap<String, String> map = new HashMap<>();
        map.put("pageCode", "2");
        OkHttpUtil.getNoTokenEncyAndShowLoading(getThis(), "v1/pageconf", map)
                .build()
                .execute(new MBaseCallback<ChannelBean>(getThis()) {
                    @Override
                    public void onSuccess(ChannelBean response) {
                        ChannelItemBean data = response.getData();
                        List<PageConfInfoBean> pageConfInfoBeans = data.pageConfInfo;
                        pull_scrollView.setVisibility(View.VISIBLE);
                        // Clears the existing sections first so the rebuilt content replaces them
                        // rather than being appended.
                        ll_parent.removeAllViews();
                        instance.getData(ll_parent, pageConfInfoBeans);
                        // The refresh is finished with 0 on success and with 1 on an error.
                        pullToRefreshLayout.refreshFinish(0);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Base error handling runs first; the refresh layout is then told the
                        // refresh ended so it stops its indicator.
                        super.onError(code, message);
                        pullToRefreshLayout.refreshFinish(1);
                    }
                });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the helper gets the same banner each time the page returns to
        // the foreground.
        instance.onResume(convenientBanner);
    }
    @Override
    protected void onPause() {
        super.onPause();
        instance.onPause(convenientBanner);
    }
    @Override
    public void onClick(View v) {
        // The clicked view is wrapped in a list and sent to MobileDispatcher together with this
        // class path, the method name and its JVM descriptor before the click is handled.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/PatentLandItemActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Base click handling runs before this page's own switch.
        super.onClick(v);
        switch (v.getId()) {
            // Only the title bar's right icon is handled; clicks on any other id do nothing here.
            case R.id.iv_title_right:
                SearchActivityEntry.toActivity(this);
                break;
        }
    }
}
