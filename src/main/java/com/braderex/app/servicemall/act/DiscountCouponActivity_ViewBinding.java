/*
 * Wires `DiscountCouponActivity`'s annotated fields to the views in its layout and routes clicks
 * on the three tab containers to `onViewClicked`. The constructor looks up every id in `source`
 * and fails if a required view is missing or has the wrong type. Each container is kept in a
 * private field so `unbind` can detach its listener. `unbind` nulls every bound field and may run
 * only once.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class DiscountCouponActivity_ViewBinding<T extends DiscountCouponActivity> implements Unbinder {
  /**
   * Held until `unbind`, which sets it to null and so marks the bindings as cleared.
   */
  protected T target;

  /**
   * These three container fields exist only so `unbind` can remove the click listeners it
   * attached.
   */
  private View rlUnusedView;

  private View rlHaveBeenUsedView;

  private View rlHaveExpiredView;

  @UiThread
  public DiscountCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvUnused = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon_unused, "field 'tvUnused'", TextView.class);
    target.ivUnused = Utils.findRequiredView(source, R.id.iv_discount_coupon_unused, "field 'ivUnused'");
    // A single lookup serves both the `rlUnused` field and its click listener. The description
    // string names both for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_discount_coupon_unused, "field 'rlUnused' and method 'onViewClicked'");
    target.rlUnused = Utils.castView(view, R.id.rl_discount_coupon_unused, "field 'rlUnused'", RelativeLayout.class);
    rlUnusedView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap switches tabs once. It
    // forwards the clicked view so `onViewClicked` can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHaveBeenUsed = Utils.findRequiredViewAsType(source, R.id.tv_have_been_used, "field 'tvHaveBeenUsed'", TextView.class);
    target.ivHaveBeenUsed = Utils.findRequiredView(source, R.id.iv_have_been_used, "field 'ivHaveBeenUsed'");
    view = Utils.findRequiredView(source, R.id.rl_have_been_used, "field 'rlHaveBeenUsed' and method 'onViewClicked'");
    target.rlHaveBeenUsed = Utils.castView(view, R.id.rl_have_been_used, "field 'rlHaveBeenUsed'", RelativeLayout.class);
    rlHaveBeenUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHaveExpired = Utils.findRequiredViewAsType(source, R.id.tv_have_expired, "field 'tvHaveExpired'", TextView.class);
    target.ivHaveExpired = Utils.findRequiredView(source, R.id.iv_have_expired, "field 'ivHaveExpired'");
    view = Utils.findRequiredView(source, R.id.rl_have_expired, "field 'rlHaveExpired' and method 'onViewClicked'");
    target.rlHaveExpired = Utils.castView(view, R.id.rl_have_expired, "field 'rlHaveExpired'", RelativeLayout.class);
    rlHaveExpiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is looked up by its concrete type so the activity can call `setAdapter` and
    // `setCurrentItem` on it.
    target.nvpDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.nvp_discount_coupon, "field 'nvpDiscountCoupon'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` call throws here instead of failing on the already-nulled container
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUnused = null;
    target.ivUnused = null;
    target.rlUnused = null;
    target.tvHaveBeenUsed = null;
    target.ivHaveBeenUsed = null;
    target.rlHaveBeenUsed = null;
    target.tvHaveExpired = null;
    target.ivHaveExpired = null;
    target.rlHaveExpired = null;
    target.nvpDiscountCoupon = null;

    // The listeners are removed so the views no longer hold callbacks into the activity after
    // unbinding.
    rlUnusedView.setOnClickListener(null);
    rlUnusedView = null;
    rlHaveBeenUsedView.setOnClickListener(null);
    rlHaveBeenUsedView = null;
    rlHaveExpiredView.setOnClickListener(null);
    rlHaveExpiredView = null;

    this.target = null;
  }
}
