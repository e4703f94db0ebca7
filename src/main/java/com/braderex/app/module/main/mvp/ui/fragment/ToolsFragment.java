/*
 * Shows a single, unpaged list of tool ads through ToolsAdapter, with its presenter injected by
 * Dagger. The widgets are padded and paging is switched off once they are set up. Tapping an item
 * opens that item's action and records an analytics event with the ad's ID.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mta.MTAUtil;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment;
import com.braderex.app.module.main.di.component.DaggerToolsComponent;
import com.braderex.app.module.main.di.module.ToolsModule;
import com.braderex.app.module.main.mvp.contract.ToolsContract;
import com.braderex.app.module.main.mvp.presenter.ToolsPresenter;
import com.braderex.app.module.main.mvp.ui.adapter.ToolsAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.Objects;
import java.util.Properties;

@Route(path = "/main/ToolsFragment")
public class ToolsFragment extends BaseRecyclerViewFragment<ToolsPresenter, NewHomeBean.APPA10097Bean.AdsBean> implements ToolsContract.View<NewHomeBean.APPA10097Bean.AdsBean> {

    /**
     * Builds the Dagger component from the app component and a module that holds this view, then
     * injects the presenter. This must happen before the presenter is used.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerToolsComponent
                .builder()
                .appComponent(appComponent)
                .toolsModule(new ToolsModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // Converts 30dp to pixels for the current screen. At density 2.0 this gives 60px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, getResources().getDisplayMetrics());
        // The top padding adds the status bar height, so the list starts below the status bar.
        // requireNonNull throws if the fragment is not attached to an activity.
        refreshLayout.setPadding(padding, padding + DeviceUtil.getStatusHeight(Objects.requireNonNull(getActivity())), padding, padding);
        // The list is loaded in one piece, so load-more is switched off and its listener is
        // cleared.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(null, recyclerView);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ToolsAdapter();
    }

    @Override
    public void showNetErrorView() {
        super.showNetErrorView();
        // Stops the pull-to-refresh indicator so it does not stay visible after a network error.
        refreshLayout.endRefreshing();
    }

    @Override
    protected void onItemClicked(NewHomeBean.APPA10097Bean.AdsBean item, int position) {
        RedirectActivityEntry.redirect(AppContext.getContext(), item.getAction());
        Properties properties = new Properties();
        // Properties is a Hashtable, so put throws NullPointerException if getAdId returns null.
        properties.put("ID", item.getAdId());
        MTAUtil.trackEvent(getActivity(), "toolbox_click", properties);
    }
}
