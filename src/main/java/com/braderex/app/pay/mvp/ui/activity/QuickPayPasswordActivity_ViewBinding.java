/*
 * Binds the password field and the two clickable texts of the quick pay password screen, and
 * routes clicks on both texts to the activity's single onViewClicked handler. The clickable views
 * are also kept in this object so unbind can detach their listeners before clearing all fields. A
 * second unbind throws.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;

public class QuickPayPasswordActivity_ViewBinding implements Unbinder {
  private QuickPayPasswordActivity target;

  private View viewPayForget;

  private View viewPaySubmit;

  @UiThread
  public QuickPayPasswordActivity_ViewBinding(QuickPayPasswordActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickPayPasswordActivity_ViewBinding(final QuickPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPayPwd = Utils.findRequiredViewAsType(source, R.id.edit_pay_pwd, "field 'editPayPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_pay_forget, "field 'textPayForget' and method 'onViewClicked'");
    target.textPayForget = Utils.castView(view, R.id.text_pay_forget, "field 'textPayForget'", TextView.class);
    viewPayForget = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // on either text reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_submit, "field 'textPaySubmit' and method 'onViewClicked'");
    target.textPaySubmit = Utils.castView(view, R.id.text_pay_submit, "field 'textPaySubmit'", TextView.class);
    viewPaySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPayPwd = null;
    target.textPayForget = null;
    target.textPaySubmit = null;

    // Removing the listeners releases their references to the activity, since each anonymous
    // listener holds the final target.
    viewPayForget.setOnClickListener(null);
    viewPayForget = null;
    viewPaySubmit.setOnClickListener(null);
    viewPaySubmit = null;
  }
}
