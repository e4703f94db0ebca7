/*
 * Butter Knife view binding for SmsPaymentActivity. The constructor looks up six views by id and
 * assigns them to the activity's fields, and wires two of them to the activity's onClick through
 * debouncing listeners. unbind reverses this once: it clears the target, nulls the fields and
 * detaches both listeners, and a second call throws. The two click views are kept in fields so
 * that unbind can detach their listeners.
 */
package com.braderex.app.mall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.mall.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class SmsPaymentActivity_ViewBinding implements Unbinder {
  private SmsPaymentActivity target;

  private View view7f0a0001;

  private View view7f0a0002;

  @UiThread
  public SmsPaymentActivity_ViewBinding(SmsPaymentActivity target) {
    // Binds against the window's decor view, so it has to run after the content view is set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsPaymentActivity_ViewBinding(final SmsPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.commontitle, "field 'mCommonTitle'", CommonTitleBar.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create_verification_code, "field 'mSendVerifyCode' and method 'onClick'");
    target.mSendVerifyCode = Utils.castView(view, R.id.tv_create_verification_code, "field 'mSendVerifyCode'", TextView.class);
    view7f0a0001 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still being debounced, so a burst of rapid taps reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'mTvMobilePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    view7f0a0002 = view;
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
    SmsPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target straight after the check makes any later unbind fail at that check
    // instead of nulling the fields a second time.
    this.target = null;

    target.mCommonTitle = null;
    target.mEtVerifyCode = null;
    target.mSendVerifyCode = null;
    target.mTvAmount = null;
    target.mTvMobilePhone = null;
    target.mTvOk = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    view7f0a0001.setOnClickListener(null);
    view7f0a0001 = null;
    view7f0a0002.setOnClickListener(null);
    view7f0a0002 = null;
  }
}
