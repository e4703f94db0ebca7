/*
 * Connects PayOrderActivity to its layout. Each required view is found by id, cast and written
 * into the activity's fields, and the six clickable views get listeners that forward to
 * onViewClicked. Those six views are also kept here so unbind can remove their listeners after
 * clearing every field it set on the activity. Construction must follow setting the content view,
 * and unbind is allowed once.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View toPayView;

  private View bankChooseView;

  private View bankCardView;

  private View wechatView;

  private View alipayView;

  private View offlineView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Starting at the decor view searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivOffline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'ivOffline'", ImageView.class);
    // The view is looked up once and used for both the field and the listener; a missing id
    // throws, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    toPayView = view;
    // Debouncing drops a click that follows too closely on another, so a fast double tap on pay
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bankcard, "field 'ivBankCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_choose, "field 'tvBankChoose' and method 'onViewClicked'");
    target.tvBankChoose = Utils.castView(view, R.id.tv_bank_choose, "field 'tvBankChoose'", TextView.class);
    bankChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bank card row is bound as llOnlinePayment. It is the container PayOrderActivity hides
    // for orders with third-party goods, and also the row that selects bank card payment.
    view = Utils.findRequiredView(source, R.id.rl_payment_bankcard, "field 'llOnlinePayment' and method 'onViewClicked'");
    target.llOnlinePayment = Utils.castView(view, R.id.rl_payment_bankcard, "field 'llOnlinePayment'", LinearLayout.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining three rows only need click handling and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_payment_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_alipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_offline, "method 'onViewClicked'");
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPrice = null;
    target.ivWechat = null;
    target.ivAlipay = null;
    target.ivOffline = null;
    target.tvToPay = null;
    target.ivBankCard = null;
    target.tvBankChoose = null;
    target.llOnlinePayment = null;

    // Listeners are removed so the views stop referencing the activity after unbind.
    toPayView.setOnClickListener(null);
    toPayView = null;
    bankChooseView.setOnClickListener(null);
    bankChooseView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
  }
}
