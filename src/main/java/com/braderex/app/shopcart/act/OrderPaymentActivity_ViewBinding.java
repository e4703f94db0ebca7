/*
 * Connects OrderPaymentActivity's annotated fields to views in its layout and sends clicks on the
 * pay button to the activity's onClick. The constructor performs all lookups, and unbind clears
 * them again.
 */
package com.braderex.app.shopcart.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class OrderPaymentActivity_ViewBinding<T extends OrderPaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the pay button.
   */
  private View view2131691089;

  @UiThread
  public OrderPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // changes surface here.
    target.orderPaymentNum1 = Utils.findRequiredViewAsType(source, R.id.order_payment_num1, "field 'orderPaymentNum1'", TextView.class);
    target.orderPaymentNum2 = Utils.findRequiredViewAsType(source, R.id.order_payment_num2, "field 'orderPaymentNum2'", TextView.class);
    target.orderPaymentNum = Utils.findRequiredViewAsType(source, R.id.order_payment_num, "field 'orderPaymentNum'", TextView.class);
    target.orderPaymentPrice = Utils.findRequiredViewAsType(source, R.id.order_payment_price, "field 'orderPaymentPrice'", TextView.class);
    target.orderPaymentLv = Utils.findRequiredViewAsType(source, R.id.order_payment_lv, "field 'orderPaymentLv'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_btn2, "field 'orderPayBtn2' and method 'onClick'");
    target.orderPayBtn2 = Utils.castView(view, R.id.order_pay_btn2, "field 'orderPayBtn2'", Button.class);
    view2131691089 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two payment
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPayLl2 = Utils.findRequiredViewAsType(source, R.id.order_pay_ll2, "field 'orderPayLl2'", LinearLayout.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderPaymentNum1 = null;
    target.orderPaymentNum2 = null;
    target.orderPaymentNum = null;
    target.orderPaymentPrice = null;
    target.orderPaymentLv = null;
    target.orderPayBtn2 = null;
    target.orderPayLl2 = null;
    target.orderId = null;

    // Detaching the listener stops a later click from reaching an activity whose bindings are
    // already cleared.
    view2131691089.setOnClickListener(null);
    view2131691089 = null;

    this.target = null;
  }
}
