/*
 * Fills fourteen view fields of a ReleaseDetailActivity from its layout by id, and unbind nulls
 * the same fields. Each lookup throws if its id is missing or the view has another type. The
 * exception ends the constructor at once, so the fields after the failing lookup stay unassigned.
 * unbind throws if it is called a second time.
 */
package com.braderex.app.demandcentre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the views of ReleaseDetailActivity by id; findRequiredViewAsType throws if a view is missing or of
 * the wrong type.
 */
public class ReleaseDetailActivity_ViewBinding<T extends ReleaseDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReleaseDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rivDemandDetail = Utils.findRequiredViewAsType(source, R.id.riv_demand_detail, "field 'rivDemandDetail'", RoundImageView.class);
        target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // wbContent is a WebView bound to the id tv_content, so the layout must declare that id as
        // a WebView or this typed lookup throws.
        target.wbContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'wbContent'", WebView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The checked cast accepts only a NoScrollListView here and a PullToRefreshScrollView on
        // the next line, or their subclasses.
        target.lvDemandHot = Utils.findRequiredViewAsType(source, R.id.lv_demand_hot, "field 'lvDemandHot'", NoScrollListView.class);
        target.ptrsDemandDetail = Utils.findRequiredViewAsType(source, R.id.ptrs_demand_detail, "field 'ptrsDemandDetail'", PullToRefreshScrollView.class);
        // These three fields keep the underscored names the activity declares. The quoted strings
        // only label the error message when a lookup fails.
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        target.match_text = Utils.findRequiredViewAsType(source, R.id.match_text, "field 'match_text'", TextView.class);
        target.match_click = Utils.findRequiredViewAsType(source, R.id.match_click, "field 'match_click'", LinearLayout.class);
        target.detailShop = Utils.findRequiredViewAsType(source, R.id.detail_shop, "field 'detailShop'", LinearLayout.class);
        target.tvTextcontent = Utils.findRequiredViewAsType(source, R.id.tv_textcontent, "field 'tvTextcontent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This throws if bindings were already cleared, so each construction must be paired with a
        // single unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field the constructor set, so the activity no longer holds these views.
        target.rivDemandDetail = null;
        target.tvNikename = null;
        target.tvAddress = null;
        target.tvTitle = null;
        target.wbContent = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.lvDemandHot = null;
        target.ptrsDemandDetail = null;
        target.tv_shop = null;
        target.match_text = null;
        target.match_click = null;
        target.detailShop = null;
        target.tvTextcontent = null;


        // Clearing target last is what makes a repeated unbind throw.
        this.target = null;
    }
}
