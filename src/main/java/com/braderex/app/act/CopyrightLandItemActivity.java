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

public class CopyrightLandItemActivity extends BaseLandingItemPageActivity implements View.OnClickListener {

    private LinearLayout ll_parent;
    private CusConvenientBanner convenientBanner;
    /**
     * Shadows the base class field of the same name; initViews fills both with the same view.
     */
    private PullableScrollView pull_scrollView;
    private PullToRefreshLayout refresh_view;
    private ChannelUtils instance;

    @Override
    protected void init() {
        setNavTitle(R.string.service_market_copyright);
        setRightIcon(R.mipmap.search_icon);
        setTitleLine(true, R.color.base_line_color);
        // Clicks on the right icon go to onClick, which opens search.
        getIvRightIcon().setOnClickListener(this);
        initViews();
        initData();
        setRefreshListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copyright_land_item;
    }

    @Override
    protected void initViews() {
        // Binds the base class refresh fields first, which setRefreshListener needs later in init.
        super.initViews();
        ll_parent = (LinearLayout) findViewById(R.id.channel_item_ll_parent);
        // Inflated without a parent; only its banner is kept, for the resume and pause calls.
        View headView = LayoutInflater.from(getThis()).inflate(R.layout.channel_banner, null);
        convenientBanner = (CusConvenientBanner) headView.findViewById(R.id.convenientBanner);
        pull_scrollView = (PullableScrollView) findViewById(R.id.pull_scrollView);
        refresh_view = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // ChannelUtils receives this Activity with the scroll view and refresh layout it works
        // with.
        instance = ChannelUtils.getInstance(getThis(), pull_scrollView, refresh_view);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // pageCode 4 selects this page's configuration; onRefresh sends the same request.
        params.put("pageCode", "4");
        OkHttpUtil.getNoTokenEncyAndShowLoading(getThis(), "v1/pageconf", params)
                .build().execute(new MBaseCallback<ChannelBean>(getThis()) {
            @Override
            public void onSuccess(ChannelBean response) {
                ChannelItemBean data = response.getData();
                List<PageConfInfoBean> pageConfInfo = data.pageConfInfo;
                // The scroll view becomes visible on every success, but sections are built only
                // for a non-empty list; errors fall to MBaseCallback's default handling.
                pull_scrollView.setVisibility(View.VISIBLE);
                if (pageConfInfo != null && pageConfInfo.size() > 0) {
                    instance.getData(ll_parent, pageConfInfo);
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        super.onRefresh(pullToRefreshLayout);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageCode", "4");
        OkHttpUtil.getNoTokenEncyAndShowLoading(getThis(), "v1/pageconf", params)
                .build().execute(new MBaseCallback<ChannelBean>(getThis()) {
            @Override
            public void onSuccess(ChannelBean response) {
                ChannelItemBean data = response.getData();
                List<PageConfInfoBean> pageConfInfo = data.pageConfInfo;
                pull_scrollView.setVisibility(View.VISIBLE);
                // Cleared first so the rebuilt sections replace the old ones instead of being
                // appended below them.
                ll_parent.removeAllViews();
                instance.getData(ll_parent, pageConfInfo);
                // 0 here on success and 1 in onError are the result codes given to the refresh
                // layout to end the refresh.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/CopyrightLandItemActivity",
                "onClick", "onClick(Landroid/view/View;)V");
        // super reports the click again, under the base class name.
        super.onClick(v);
        switch (v.getId()) {
            // Only the title bar's right icon, set up as search in init, is handled.
            case R.id.iv_title_right:
                SearchActivityEntry.toActivity(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the banner to ChannelUtils on resume and again on pause, in step with this
        // Activity's lifecycle.
        instance.onResume(convenientBanner);
    }

    @Override
    protected void onPause() {
        super.onPause();
        instance.onPause(convenientBanner);
    }
}
