/*
 * ButterKnife binding for ChoosePaymentActivity: the constructor looks up each required view in
 * the source view and assigns it to the activity's fields, then wires the new-bank-card label to
 * onClick. unbind reverses this and may run only once per binding.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class ChoosePaymentActivity_ViewBinding<T extends ChoosePaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View view2131690571;

  @UiThread
  public ChoosePaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.lvPayment = Utils.findRequiredViewAsType(source, R.id.lv_choose_payment, "field 'lvPayment'", NoScrollListView.class);
    target.cbAccountBalance = Utils.findRequiredViewAsType(source, R.id.cb_choose_payment_balance, "field 'cbAccountBalance'", CheckBox.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_choose_payment_balance_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.cbBalancePo = Utils.findRequiredViewAsType(source, R.id.cb_choose_payment_balance_po, "field 'cbBalancePo'", CheckBox.class);
    target.tvBalancePo = Utils.findRequiredViewAsType(source, R.id.tv_choose_payment_balance_content_po, "field 'tvBalancePo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_payment_new_bank_card, "method 'onClick'");
    view2131690571 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which guards against double taps.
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
    // A second unbind, or one after the target was cleared, throws here instead of failing later
    // on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPayment = null;
    target.cbAccountBalance = null;
    target.tvAccountBalance = null;
    target.cbBalancePo = null;
    target.tvBalancePo = null;

    view2131690571.setOnClickListener(null);
    view2131690571 = null;

    this.target = null;
  }
}
