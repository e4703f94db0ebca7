/*
 * Binds PaymentResultActivity's annotated view fields by looking up each id in the given root view
 * and casting it to the field's type, and routes clicks on the order-details view to the
 * activity's onClick. unbind reverses this by nulling every field, detaching the listener and
 * dropping the target. A second unbind call throws, so it must run once, after the constructor.
 */
package com.braderex.app.shopcart.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;

public class PaymentResultActivity_ViewBinding<T extends PaymentResultActivity> implements Unbinder {
  protected T target;

  private View paymentResultOrderDetailsView;

  @UiThread
  public PaymentResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has the wrong type, and the quoted
    // text names the field in that failure message.
    target.paymentResultGv = Utils.findRequiredViewAsType(source, R.id.payment_result_gv, "field 'paymentResultGv'", NoScrollGridView.class);
    target.paymentResultPrice = Utils.findRequiredViewAsType(source, R.id.payment_result_price, "field 'paymentResultPrice'", TextView.class);
    target.paymentResultNum = Utils.findRequiredViewAsType(source, R.id.payment_result_num, "field 'paymentResultNum'", TextView.class);
    target.paymentResultTime = Utils.findRequiredViewAsType(source, R.id.payment_result_time, "field 'paymentResultTime'", TextView.class);
    target.paymentResultWay = Utils.findRequiredViewAsType(source, R.id.payment_result_way, "field 'paymentResultWay'", TextView.class);
    target.paymentResultSuccessLl = Utils.findRequiredViewAsType(source, R.id.payment_result_success_ll, "field 'paymentResultSuccessLl'", LinearLayout.class);
    target.paymentResultSuccessLl2 = Utils.findRequiredViewAsType(source, R.id.payment_result_success_ll2, "field 'paymentResultSuccessLl2'", LinearLayout.class);
    // The order-details view is found once and used both as a field and as the click source, so
    // its reference is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.payment_result_order_details, "field 'paymentResultOrderDetails' and method 'onClick'");
    target.paymentResultOrderDetails = Utils.castView(view, R.id.payment_result_order_details, "field 'paymentResultOrderDetails'", TextView.class);
    paymentResultOrderDetailsView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double tap
    // does not open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paymentResultFailLl = Utils.findRequiredViewAsType(source, R.id.payment_result_fail_ll, "field 'paymentResultFailLl'", LinearLayout.class);
    target.paymentResultFailTv = Utils.findRequiredViewAsType(source, R.id.payment_result_fail_tv, "field 'paymentResultFailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paymentResultGv = null;
    target.paymentResultPrice = null;
    target.paymentResultNum = null;
    target.paymentResultTime = null;
    target.paymentResultWay = null;
    target.paymentResultSuccessLl = null;
    target.paymentResultSuccessLl2 = null;
    target.paymentResultOrderDetails = null;
    target.paymentResultFailLl = null;
    target.paymentResultFailTv = null;

    // The listener is removed as well, because it captures the target and would otherwise keep the
    // activity reachable from the view.
    paymentResultOrderDetailsView.setOnClickListener(null);
    paymentResultOrderDetailsView = null;

    this.target = null;
  }
}
