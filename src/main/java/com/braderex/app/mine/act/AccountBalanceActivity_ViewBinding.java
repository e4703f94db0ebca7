/*
 * Binds AccountBalanceActivity's balance text and its recharge and extract buttons, and sends both
 * buttons' clicks to the activity's single onClick, which tells them apart by the view it
 * receives. The constructor runs on the UI thread, and unbind undoes it once; a second call
 * throws.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

import java.lang.IllegalStateException;
import java.lang.Override;

public class AccountBalanceActivity_ViewBinding<T extends AccountBalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the recharge button's listener; the next field does the same
   * for the extract button.
   */
  private View view2131690701;

  private View view2131690702;

  @UiThread
  public AccountBalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the layout lacks this id or the view
    // is not a TextView.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_balance_recharge, "field 'tvAccountBalanceRecharge' and method 'onClick'");
    target.tvAccountBalanceRecharge = Utils.castView(view, R.id.tv_account_balance_recharge, "field 'tvAccountBalanceRecharge'", TextView.class);
    view2131690701 = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has cleared the
    // previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_balance_extract, "field 'tvAccountBalanceExtract' and method 'onClick'");
    target.tvAccountBalanceExtract = Utils.castView(view, R.id.tv_account_balance_extract, "field 'tvAccountBalanceExtract'", TextView.class);
    view2131690702 = view;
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
    // A second unbind fails here because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.tvAccountBalanceRecharge = null;
    target.tvAccountBalanceExtract = null;

    // The listener captures target, so removing it stops the button from keeping the activity
    // alive.
    view2131690701.setOnClickListener(null);
    view2131690701 = null;
    view2131690702.setOnClickListener(null);
    view2131690702 = null;

    this.target = null;
  }
}
