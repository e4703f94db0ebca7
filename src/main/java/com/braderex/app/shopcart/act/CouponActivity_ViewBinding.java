/*
 * Binds CouponActivity's list and confirm button from the given view and sends confirm clicks to
 * its onClick method. unbind releases those references and can run only once.
 */
package com.braderex.app.shopcart.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so that unbind can remove its click listener.
   */
  private View viewOrderCouponSureBtn;

  @UiThread
  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderCouponLv = Utils.findRequiredViewAsType(source, R.id.order_coupon_lv, "field 'orderCouponLv'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_coupon_sure_btn, "field 'orderCouponSureBtn' and method 'onClick'");
    target.orderCouponSureBtn = Utils.castView(view, R.id.order_coupon_sure_btn, "field 'orderCouponSureBtn'", Button.class);
    viewOrderCouponSureBtn = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely after one already
    // handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderCouponLv = null;
    target.orderCouponSureBtn = null;

    viewOrderCouponSureBtn.setOnClickListener(null);
    viewOrderCouponSureBtn = null;

    this.target = null;
  }
}
