/*
 * Connects RegistActivity's fields to views found under a root view and routes clicks on back,
 * go-to-login, get-code and register to target.onClick. Lookups are required, so a missing id or
 * wrong view type throws, with the description string naming the field. The four clickable views
 * are kept so that unbind can remove their listeners, and unbind also clears every bound field.
 * DebouncingOnClickListener ignores further clicks that arrive before the first has been handled,
 * so a double tap on register calls onClick once.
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

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View ivBackView;

  private View tvToLoginView;

  private View tvGetCodeView;

  private View btnRegisterView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // The combined field-and-method description appears in the exception text if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can detach this listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onClick'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one call, and the type check matches the
    // field's declared type.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearableEditText.class);
    target.ivUserNameIocn = Utils.findRequiredViewAsType(source, R.id.iv_user_name_iocn, "field 'ivUserNameIocn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearableEditText.class);
    target.ivUserPasswordIocn = Utils.findRequiredViewAsType(source, R.id.iv_user_password_iocn, "field 'ivUserPasswordIocn'", ImageView.class);
    target.cbIslook = Utils.findRequiredViewAsType(source, R.id.cb_islook, "field 'cbIslook'", CheckBox.class);
    target.cbUserAgreementSelect = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement_select, "field 'cbUserAgreementSelect'", CheckBox.class);
    target.tvRegisterUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_user_agreement, "field 'tvRegisterUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToLogin = null;
    target.etUserName = null;
    target.ivUserNameIocn = null;
    target.tvGetCode = null;
    target.etVerifyCode = null;
    target.etPwd = null;
    target.ivUserPasswordIocn = null;
    target.cbIslook = null;
    target.cbUserAgreementSelect = null;
    target.tvRegisterUserAgreement = null;
    target.btnRegister = null;

    // Removing the listeners means the views no longer point at the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
