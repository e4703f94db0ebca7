/*
 * Looks up PayOrderActivity's price text, its two payment-method rows with their icons, and its
 * pay button, and stores them in its fields. The two rows and the pay button also get debounced
 * listeners that call onViewClicked with the tapped view, and they are kept privately so that
 * unbind can detach those listeners.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the views and click handlers of PayOrderActivity onto the target, and clears them again in unbind.
 */
public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The three views given listeners, the same objects as their target fields, kept so unbind can
   * still reach them after nulling those fields.
   */
  private View rlPaymentWechatView;

  private View rlPaymentAlipayView;

  private View tvToPayView;

  @UiThread
  public PayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // A missing rl_payment_wechat, or a view there that is not a RelativeLayout, throws, and the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_payment_wechat, "field 'rlPaymentWechat' and method 'onViewClicked'");
    target.rlPaymentWechat = Utils.castView(view, R.id.rl_payment_wechat, "field 'rlPaymentWechat'", RelativeLayout.class);
    rlPaymentWechatView = view;
    // Debouncing drops a second tap, on this or any other debounced view, that arrives before the
    // main thread has run the re-enable, such as picking a method and paying at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_alipay, "field 'rlPaymentAlipay' and method 'onViewClicked'");
    target.rlPaymentAlipay = Utils.castView(view, R.id.rl_payment_alipay, "field 'rlPaymentAlipay'", RelativeLayout.class);
    rlPaymentAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two icons are plain lookups; selecting a method is handled through the row listeners
    // above.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayPrice = null;
    target.rlPaymentWechat = null;
    target.rlPaymentAlipay = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.tvToPay = null;

    // Detaching listeners keeps a tap after unbind from calling onViewClicked on cleared fields.
    rlPaymentWechatView.setOnClickListener(null);
    rlPaymentWechatView = null;
    rlPaymentAlipayView.setOnClickListener(null);
    rlPaymentAlipayView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;

    // Nulled last, so a second unbind fails the check above.
    this.target = null;
  }
}
