/*
 * Binds DiscountCouponFragment's coupon list and empty-state panel from the inflated layout by id,
 * and clears them again in unbind.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class DiscountCouponFragment_ViewBinding<T extends DiscountCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscountCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are required: a missing id or a view of another type raises an exception naming the
    // field.
    target.prlvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.prlv_discount_coupon, "field 'prlvDiscountCoupon'", ListView.class);
    target.llNoDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.ll_no_discount_coupon, "field 'llNoDiscountCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prlvDiscountCoupon = null;
    target.llNoDiscountCoupon = null;

    this.target = null;
  }
}
