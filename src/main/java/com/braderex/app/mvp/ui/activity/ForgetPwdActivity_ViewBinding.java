/*
 * Binds the password-reset activity's fields to its layout views and routes clicks on the get-code
 * view and the submit button to onViewClicked. Each lookup fails if the id is absent or the view
 * has another type. The two clicked views are kept so that unbind can detach their listeners after
 * clearing the fields. unbind may run only once.
 */
package com.braderex.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.login.R;
import set.view.ClearableEditText;
import com.braderex.common.ui.widget.CommonTitleBar;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor. okView plays the
   * same role for the submit button.
   */
  private View getCodeView;

  private View okView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearableEditText.class);
    target.ivUserNameIocn = Utils.findRequiredViewAsType(source, R.id.iv_user_name_iocn, "field 'ivUserNameIocn'", ImageView.class);
    // The view is looked up untyped, cast for the field, and kept untyped for the listener. The
    // error message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so a quick double tap does not open two code dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.ivVerifyCodeIocn = Utils.findRequiredViewAsType(source, R.id.iv_verify_code_iocn, "field 'ivVerifyCodeIocn'", ImageView.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", ClearableEditText.class);
    target.ivUserPasswordIocn = Utils.findRequiredViewAsType(source, R.id.iv_user_password_iocn, "field 'ivUserPasswordIocn'", ImageView.class);
    target.cbIslook = Utils.findRequiredViewAsType(source, R.id.cb_islook, "field 'cbIslook'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etUserName = null;
    target.ivUserNameIocn = null;
    target.tvGetCode = null;
    target.etVerifyCode = null;
    target.ivVerifyCodeIocn = null;
    target.etUserPassword = null;
    target.ivUserPasswordIocn = null;
    target.cbIslook = null;
    target.btnOk = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous click handlers.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
