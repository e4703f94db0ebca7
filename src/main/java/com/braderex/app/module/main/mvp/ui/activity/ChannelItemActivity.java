/*
 * Screen that shows one channel of page-configured modules, chosen by the int extra "pageCode",
 * which defaults to 1. onCreate reads the code, sets the title, finds the views and calls
 * loadChannelData. loadChannelData fetches the page configuration for that code and rebuilds
 * llParent through ChannelUtil. Pulling the BGARefreshLayout down calls loadChannelData again, and
 * loading more is disabled.
 */
package com.braderex.app.module.main.mvp.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.main.bean.ChannelBean;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.util.ChannelUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/main/ChannelItemActivity")
public class ChannelItemActivity extends BaseTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;
    private LinearLayout llParent;
    private int pageCode;
    private ChannelUtil channelUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_land_item);
        // Read before bindViews and loadChannelData, because both depend on it: it picks the title
        // and becomes the request's pageCode parameter.
        pageCode = getIntent().getIntExtra("pageCode", 1);
        bindViews();
        channelUtil = new ChannelUtil(this);
        // initViews must run before loadChannelData, because the response callbacks write into
        // llParent and refreshLayout.
        initViews();
        loadChannelData();
        // Pull-to-refresh reaches onBGARefreshLayoutBeginRefreshing only through the delegate set
        // below.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
    }

    private void bindViews() {
        // Codes 1, 2 and 4 each set a fixed title; any other code, such as 3, sets no title here.
        if (pageCode == 1) {
            setTitle("商标");
        } else if (pageCode == 2) {
            setTitle("专利");
        } else if (pageCode == 4) {
            setTitle("版权");
        }
    }

    /**
     * 获取首页商标、专利、版权的板块数据
     */
    private void loadChannelData() {
        Map<String, Object> params = new HashMap<>();
        // The code is sent as a string, so pageCode 2 becomes "2".
        params.put("pageCode", pageCode + "");
        ServiceManager.getMainModule().getPageConfig(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<ChannelBean>unwrapResult())
                .subscribe(new CommonObserver<ChannelBean>() {
                    @Override
                    public void onSuccess(ChannelBean channelBean) {
                        // Old modules are removed first, so a refresh replaces the content instead
                        // of appending a second copy of it.
                        llParent.removeAllViews();
                        channelUtil.addModules(llParent, channelBean.getPageConfInfo());
                        // Success and error both end with refreshLayout.endRefreshing(), so a failed load
                        // finishes the refresh the same way as a successful one.
                        refreshLayout.endRefreshing();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        refreshLayout.endRefreshing();
                    }
                });
    }

    private void initViews() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_refresh);
        llParent = (LinearLayout) findViewById(R.id.channel_item_ll_parent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadChannelData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load.
        return false;
    }
}
