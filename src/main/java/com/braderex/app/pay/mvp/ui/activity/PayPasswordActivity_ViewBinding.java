/*
 * Binds the four views of the pay password screen from a view hierarchy into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root. Each lookup throws if its id is missing
 * or the view has another type. unbind may run only once.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;
import com.braderex.app.pay.view.PayPsdInputView;
import com.braderex.common.ui.widget.CommonTitleBar;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTips'", TextView.class);
    target.mPwdInputView = Utils.findRequiredViewAsType(source, R.id.pwd_input_view, "field 'mPwdInputView'", PayPsdInputView.class);
    target.mBootomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'mBootomTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTips = null;
    target.mPwdInputView = null;
    target.mBootomTips = null;
  }
}
