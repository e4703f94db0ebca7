/*
 * Binds the views of a demand-detail screen to fields on a DemandDetailActivity and wires four of
 * them to that activity's onClick, using ButterKnife's Unbinder contract. The constructor looks up
 * every view in the given source view and assigns it to the target. It keeps the four clickable
 * views in its own fields so that unbind can detach their listeners later. unbind then clears
 * every target field, removes the listeners and drops the target reference, and a second call
 * fails.
 */
package com.braderex.app.demandcentre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;

/**
 * The type parameter lets a subclass of DemandDetailActivity reuse this binding while keeping its
 * own static type in target.
 */
public class DemandDetailActivity_ViewBinding<T extends DemandDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clickable views, in binding order, so that unbind can reach them
     * after the target's own fields are set to null.
     */
    private View view2131690766;

    private View view2131690768;

    private View view2131690769;

    private View view2131690772;

    @UiThread
    public DemandDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // ll_no_enter is both a field and a click target, so it is found as a plain View first,
        // then cast and stored in the target and in view2131690766.
        view = Utils.findRequiredView(source, R.id.ll_no_enter, "field 'll_no_enter' and method 'onClick'");
        target.ll_no_enter = Utils.castView(view, R.id.ll_no_enter, "field 'll_no_enter'", LinearLayout.class);
        view2131690766 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap reaches onClick once. All four clickable views forward to the same
        // target.onClick, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rivDemandDetail = Utils.findRequiredViewAsType(source, R.id.riv_demand_detail, "field 'rivDemandDetail'", RoundImageView.class);
        target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The field is bound from R.id.tv_content but cast to WebView, so the view with that id in
        // the layout must really be a WebView or castView throws.
        target.wbContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'wbContent'", WebView.class);
        target.lvDemandHot = Utils.findRequiredViewAsType(source, R.id.lv_demand_hot, "field 'lvDemandHot'", NoScrollListView.class);
        view = Utils.findRequiredView(source, R.id.ll_private_letter, "field 'llPrivateLetter' and method 'onClick'");
        target.llPrivateLetter = Utils.castView(view, R.id.ll_private_letter, "field 'llPrivateLetter'", LinearLayout.class);
        view2131690768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_demand_collect, "field 'llDemandCollect' and method 'onClick'");
        target.llDemandCollect = Utils.castView(view, R.id.ll_demand_collect, "field 'llDemandCollect'", LinearLayout.class);
        view2131690769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_demand_phone, "field 'llDemandPhone' and method 'onClick'");
        target.llDemandPhone = Utils.castView(view, R.id.ll_demand_phone, "field 'llDemandPhone'", LinearLayout.class);
        view2131690772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llHasEnter = Utils.findRequiredViewAsType(source, R.id.ll_has_enter, "field 'llHasEnter'", LinearLayout.class);
        target.rlBottomDemand = Utils.findRequiredViewAsType(source, R.id.rl_bottom_demand, "field 'rlBottomDemand'", RelativeLayout.class);
        target.ptrsDemandDetail = Utils.findRequiredViewAsType(source, R.id.ptrs_demand_detail, "field 'ptrsDemandDetail'", PullToRefreshScrollView.class);
        target.ivDemandDetailCollect = Utils.findRequiredViewAsType(source, R.id.iv_demand_detail_collect, "field 'ivDemandDetailCollect'", ImageView.class);
        target.tvDemandDetailCollect = Utils.findRequiredViewAsType(source, R.id.tv_demand_detail_collect, "field 'tvDemandDetailCollect'", TextView.class);
        target.tvTextcontent = Utils.findRequiredViewAsType(source, R.id.tv_textcontent, "field 'tvTextcontent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.noHotDemand = Utils.findRequiredViewAsType(source, R.id.no_hotdemand, "field 'noHotDemand'", LinearLayout.class);
        target.detailDemandTitle = Utils.findRequiredViewAsType(source, R.id.detail_demand_title, "field 'detailDemandTitle'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of a successful unbind, so calling unbind twice throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_no_enter = null;
        target.rivDemandDetail = null;
        target.tvNikename = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.wbContent = null;
        target.lvDemandHot = null;
        target.llPrivateLetter = null;
        target.llDemandCollect = null;
        target.llDemandPhone = null;
        target.llHasEnter = null;
        target.rlBottomDemand = null;
        target.ptrsDemandDetail = null;
        target.ivDemandDetailCollect = null;
        target.tvDemandDetailCollect = null;
        target.tvTextcontent = null;
        target.tvTitle = null;
        target.noHotDemand = null;
        target.detailDemandTitle = null;

        // Each anonymous listener captures target, so clearing the listeners stops the views from
        // keeping the activity reachable after unbinding.
        view2131690766.setOnClickListener(null);
        view2131690766 = null;
        view2131690768.setOnClickListener(null);
        view2131690768 = null;
        view2131690769.setOnClickListener(null);
        view2131690769 = null;
        view2131690772.setOnClickListener(null);
        view2131690772 = null;

        // Clearing target last is what the check above relies on to detect a repeated unbind.
        this.target = null;
    }
}
