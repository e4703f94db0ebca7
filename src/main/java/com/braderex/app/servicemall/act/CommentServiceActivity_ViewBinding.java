/*
 * Looks up the four order and shop TextViews of CommentServiceActivity and stores them in its
 * fields. There are no click bindings, so unbind only nulls those fields and then the stored
 * target.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class CommentServiceActivity_ViewBinding<T extends CommentServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number, "field 'orderDetailOrderNumber'", TextView.class);
    target.tvShopContext = Utils.findRequiredViewAsType(source, R.id.tv_shop_context, "field 'tvShopContext'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.orderDetailIspayment = Utils.findRequiredViewAsType(source, R.id.order_detail_ispayment, "field 'orderDetailIspayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderDetailOrderNumber = null;
    target.tvShopContext = null;
    target.tvShopName = null;
    target.orderDetailIspayment = null;

    this.target = null;
  }
}
