/*
 * Binds BaseSearchFragment's ten widgets from the fragment's root view. Each lookup throws an
 * exception naming the field if the id is missing or the view has the wrong type. No click
 * handlers are attached, so unbind only nulls the fields, and a second unbind throws.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.search.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  @UiThread
  public BaseSearchFragment_ViewBinding(BaseSearchFragment target, View source) {
    // Takes the raw type so it serves any subclass whatever its presenter type; source must
    // contain all ten ids, since every lookup is required.
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_search_good_sort, "field 'tvSort'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_search_good_rank, "field 'tvRank'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_search_good_price, "field 'llPrice'", PercentLinearLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_search_good_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_search_good_screen, "field 'ivScreen'", ImageView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_search_good_screen, "field 'llScreen'", PercentLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_good_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_search_good_price, "field 'ivPrice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the null check.
    this.target = null;

    target.tvSort = null;
    target.tvRank = null;
    target.llPrice = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.llScreen = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvPrice = null;
    target.ivPrice = null;
  }
}
