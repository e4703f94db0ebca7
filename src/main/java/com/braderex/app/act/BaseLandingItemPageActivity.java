/*
 * Base for landing pages built around a pull-to-refresh layout wrapping a scroll view. Subclasses
 * return their own layout and call initViews to bind both views before setRefreshListener, which
 * routes refresh and load-more gestures to this Activity's onRefresh and onLoadMore. Both handlers
 * do nothing here and are meant to be overridden. Clicks are reported to MobileDispatcher with
 * this class's name and method descriptor.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseLandingItemPageActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {
    protected PullableScrollView pull_scrollView;
    protected PullToRefreshLayout pullToRefreshLayout;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setRefreshListener();
    }

    /**
     * Expects the subclass layout to contain refresh_view and pull_scrollView, and must run before
     * setRefreshListener, which dereferences pullToRefreshLayout.
     */
    protected void initViews() {
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        pullToRefreshLayout.setFocusable(true);
        pullToRefreshLayout.setFocusableInTouchMode(true);
        pullToRefreshLayout.requestFocus();
        pull_scrollView = (PullableScrollView) findViewById(R.id.pull_scrollView);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/BaseLandingItemPageActivity",
                "onClick", "onClick(Landroid/view/View;)V");
    }

    public void setRefreshListener() {
        pullToRefreshLayout.setOnRefreshListener(this);
    }
}
