/*
 * Binds ShopRefreshActivity's view fields to views in source by id and routes taps on ten of them
 * to the activity's onClick. Views without a click handler are found and cast in one call.
 * Clickable ones are found first, cast into the field, kept in a private View field and given a
 * listener that passes the tapped view to target.onClick, which switches on its id. unbind
 * reverses this: it nulls every target field, removes each stored listener and clears target,
 * after which a second call throws.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.braderex.app.R;
import com.braderex.app.view.BraderexImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ShopRefreshActivity_ViewBinding<T extends ShopRefreshActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener once the target fields
   * are nulled.
   */
  private View llParentRefreshView;
  private View ivRefreshSortView;
  private View btRefreshSureView;
  private View llParentWaitView;
  private View ivWaitTimeView;
  private View ivWaitSortView;
  private View btWaitSureView;
  private View tvRefreshSortView;
  private View tvWaitTimeView;
  private View tvWaitSortView;

  @UiThread
  public ShopRefreshActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent from source or
    // the view is not of the given class.
    target.tvChanceVip = Utils.findRequiredViewAsType(source, R.id.tv_chance_vip, "field 'tvChanceVip'", TextView.class);
    target.tvTimeVip = Utils.findRequiredViewAsType(source, R.id.tv_time_vip, "field 'tvTimeVip'", TextView.class);
    target.tvChanceRefresh = Utils.findRequiredViewAsType(source, R.id.tv_chance_refresh, "field 'tvChanceRefresh'", TextView.class);
    target.tvTimeRefresh = Utils.findRequiredViewAsType(source, R.id.tv_time_refresh, "field 'tvTimeRefresh'", TextView.class);
    target.ivShopRefreshIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_refresh_icon, "field 'ivShopRefreshIcon'", BraderexImageView.class);
    target.tvShopRefreshName = Utils.findRequiredViewAsType(source, R.id.tv_shop_refresh_name, "field 'tvShopRefreshName'", TextView.class);
    target.llShopRefreshMark = Utils.findRequiredViewAsType(source, R.id.ll_shop_refresh_mark, "field 'llShopRefreshMark'", PercentLinearLayout.class);
    target.tvShopRefreshContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_refresh_content, "field 'tvShopRefreshContent'", TextView.class);
    target.ivRefreshIcon = Utils.findRequiredViewAsType(source, R.id.iv_refresh_icon, "field 'ivRefreshIcon'", ShapedImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    View view;
    // The message names both the field and the method because this view serves both; castView then
    // checks the type separately.
    view = Utils.findRequiredView(source, R.id.ll_parent_refresh, "field 'llParentRefresh' and method 'onClick'");
    target.llParentRefresh = Utils.castView(view, R.id.ll_parent_refresh, "field 'llParentRefresh'", LinearLayout.class);
    llParentRefreshView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // loop runs again, so a quick double tap, even across different bound views, reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, whose id onClick switches on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_sort, "field 'ivRefreshSort' and method 'onClick'");
    target.ivRefreshSort = Utils.castView(view, R.id.iv_refresh_sort, "field 'ivRefreshSort'", ImageView.class);
    ivRefreshSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button gets a listener like the others, though onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.bt_refresh_sure, "field 'btRefreshSure' and method 'onClick'");
    target.btRefreshSure = Utils.castView(view, R.id.bt_refresh_sure, "field 'btRefreshSure'", Button.class);
    btRefreshSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views between the clickable ones use the same one-step lookup as at the top.
    target.llChildRefresh = Utils.findRequiredViewAsType(source, R.id.ll_child_refresh, "field 'llChildRefresh'", LinearLayout.class);
    target.ivWaitIcon = Utils.findRequiredViewAsType(source, R.id.iv_wait_icon, "field 'ivWaitIcon'", ShapedImageView.class);
    target.ivWait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'ivWait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent_wait, "field 'llParentWait' and method 'onClick'");
    target.llParentWait = Utils.castView(view, R.id.ll_parent_wait, "field 'llParentWait'", LinearLayout.class);
    llParentWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wait_time, "field 'ivWaitTime' and method 'onClick'");
    target.ivWaitTime = Utils.castView(view, R.id.iv_wait_time, "field 'ivWaitTime'", ImageView.class);
    ivWaitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wait_sort, "field 'ivWaitSort' and method 'onClick'");
    target.ivWaitSort = Utils.castView(view, R.id.iv_wait_sort, "field 'ivWaitSort'", ImageView.class);
    ivWaitSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wait_sure, "field 'btWaitSure' and method 'onClick'");
    target.btWaitSure = Utils.castView(view, R.id.bt_wait_sure, "field 'btWaitSure'", Button.class);
    btWaitSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChildWait = Utils.findRequiredViewAsType(source, R.id.ll_child_wait, "field 'llChildWait'", LinearLayout.class);
    // tvRefreshSort and ivRefreshSort each get their own listener; onClick treats both ids alike.
    view = Utils.findRequiredView(source, R.id.tv_refresh_sort, "field 'tvRefreshSort' and method 'onClick'");
    target.tvRefreshSort = Utils.castView(view, R.id.tv_refresh_sort, "field 'tvRefreshSort'", TextView.class);
    tvRefreshSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time label and ivWaitTime both lead to the same picker case in onClick.
    view = Utils.findRequiredView(source, R.id.tv_wait_time, "field 'tvWaitTime' and method 'onClick'");
    target.tvWaitTime = Utils.castView(view, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    tvWaitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_sort, "field 'tvWaitSort' and method 'onClick'");
    target.tvWaitSort = Utils.castView(view, R.id.tv_wait_sort, "field 'tvWaitSort'", TextView.class);
    tvWaitSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first so a second unbind fails before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the activity must not use its bound views, as every field is null.
    target.tvChanceVip = null;
    target.tvTimeVip = null;
    target.tvChanceRefresh = null;
    target.tvTimeRefresh = null;
    target.ivShopRefreshIcon = null;
    target.tvShopRefreshName = null;
    target.llShopRefreshMark = null;
    target.tvShopRefreshContent = null;
    target.ivRefreshIcon = null;
    target.ivRefresh = null;
    target.llParentRefresh = null;
    target.ivRefreshSort = null;
    target.btRefreshSure = null;
    target.llChildRefresh = null;
    target.ivWaitIcon = null;
    target.ivWait = null;
    target.llParentWait = null;
    target.ivWaitTime = null;
    target.ivWaitSort = null;
    target.btWaitSure = null;
    target.llChildWait = null;
    target.tvRefreshSort = null;
    target.tvWaitTime = null;
    target.tvWaitSort = null;

    // Listeners are removed through the stored views, since target's fields are already null at
    // this point.
    llParentRefreshView.setOnClickListener(null);
    llParentRefreshView = null;
    ivRefreshSortView.setOnClickListener(null);
    ivRefreshSortView = null;
    btRefreshSureView.setOnClickListener(null);
    btRefreshSureView = null;
    llParentWaitView.setOnClickListener(null);
    llParentWaitView = null;
    ivWaitTimeView.setOnClickListener(null);
    ivWaitTimeView = null;
    ivWaitSortView.setOnClickListener(null);
    ivWaitSortView = null;
    btWaitSureView.setOnClickListener(null);
    btWaitSureView = null;
    tvRefreshSortView.setOnClickListener(null);
    tvRefreshSortView = null;
    tvWaitTimeView.setOnClickListener(null);
    tvWaitTimeView = null;
    tvWaitSortView.setOnClickListener(null);
    tvWaitSortView = null;

    // Cleared last; this makes the null check above fire on a repeat call.
    this.target = null;
  }
}
