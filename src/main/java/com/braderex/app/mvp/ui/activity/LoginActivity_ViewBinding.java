/*
 * Looks up each login-screen widget by resource id under the source view, casts it and stores it
 * in the matching field of LoginActivity. Ten of those widgets get a debouncing click listener
 * that forwards to the activity's single onClick(View). The raw view kept in each view* field
 * exists so unbind can detach that listener later. unbind nulls both the activity's fields and
 * this object's own, and may run only once per binding.
 */
package com.braderex.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.login.R;
import set.view.ClearableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and cleared first in unbind, where a null
   * value means the bindings were already released.
   */
  private LoginActivity target;

  /**
   * Each view* field keeps the untyped view of one clickable widget, so unbind can remove its
   * listener independently of the activity's typed field.
   */
  private View viewIvBack;

  private View viewBtnLogin;

  private View viewRlLoginPhoneCode;

  private View viewTvToRegister;

  private View viewTvLoginForgetPwd;

  private View viewRlLoginPwd;

  private View viewTvGetCode;

  private View viewTvWxLogin;

  private View viewTvQQLogin;

  private View viewTvSinaLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the id is absent, so the
    // layout must contain every id looked up here; the strings appear only in such errors.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view really is an ImageView before the assignment, failing
    // with the field description otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener drops a click that arrives before the previous click has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same target.onClick(v), so the activity must branch on v's
        // id to tell the ten widgets apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onClick'");
    target.tvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    viewTvToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Widgets without click handling use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference, since there is no listener to detach.
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    // vLoginPhoneBg is taken as a plain View, so no cast and no type check happens for it.
    target.vLoginPhoneBg = Utils.findRequiredView(source, R.id.v_login_phone_bg, "field 'vLoginPhoneBg'");
    view = Utils.findRequiredView(source, R.id.rl_login_phone_code, "field 'rlLoginPhoneCode' and method 'onClick'");
    target.rlLoginPhoneCode = Utils.castView(view, R.id.rl_login_phone_code, "field 'rlLoginPhoneCode'", RelativeLayout.class);
    viewRlLoginPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    target.vLoginPwdBg = Utils.findRequiredView(source, R.id.v_login_pwd_bg, "field 'vLoginPwdBg'");
    view = Utils.findRequiredView(source, R.id.rl_login_pwd, "field 'rlLoginPwd' and method 'onClick'");
    target.rlLoginPwd = Utils.castView(view, R.id.rl_login_pwd, "field 'rlLoginPwd'", RelativeLayout.class);
    viewRlLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout must declare this id as a ClearableEditText or a subclass of it, or the cast
    // check fails.
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    target.ivPhoneDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_delete, "field 'ivPhoneDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify_code, "field 'etLoginVerifyCode'", EditText.class);
    target.tvRegisterUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_user_agreement, "field 'tvRegisterUserAgreement'", TextView.class);
    target.llLoginByPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_by_phone, "field 'llLoginByPhone'", LinearLayout.class);
    target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'etLoginUserName'", ClearableEditText.class);
    target.ivUserNameDelete = Utils.findRequiredViewAsType(source, R.id.iv_user_name_delete, "field 'ivUserNameDelete'", ImageView.class);
    target.etLoginUserPwd = Utils.findRequiredViewAsType(source, R.id.et_login_user_pwd, "field 'etLoginUserPwd'", ClearableEditText.class);
    target.ivUserPwdDelete = Utils.findRequiredViewAsType(source, R.id.iv_user_pwd_delete, "field 'ivUserPwdDelete'", ImageView.class);
    // The checkbox is only bound here; any handling of its state lives in the activity.
    target.cbIslook = Utils.findRequiredViewAsType(source, R.id.cb_islook, "field 'cbIslook'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tvLoginForgetPwd' and method 'onClick'");
    target.tvLoginForgetPwd = Utils.castView(view, R.id.tv_login_forget_pwd, "field 'tvLoginForgetPwd'", TextView.class);
    viewTvLoginForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLoginByPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_by_pwd, "field 'llLoginByPwd'", LinearLayout.class);
    // The login button follows the same find, cast, remember and listen sequence as the other
    // clickable widgets.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three social login entries below are wired identically, each feeding the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onClick'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
    viewTvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_QQ_login, "field 'tvQQLogin' and method 'onClick'");
    target.tvQQLogin = Utils.castView(view, R.id.tv_QQ_login, "field 'tvQQLogin'", TextView.class);
    viewTvQQLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sina_login, "field 'tvSinaLogin' and method 'onClick'");
    target.tvSinaLogin = Utils.castView(view, R.id.tv_sina_login, "field 'tvSinaLogin'", TextView.class);
    viewTvSinaLogin = view;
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
    LoginActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be freed with
    // the layout after teardown.
    target.ivBack = null;
    target.tvToRegister = null;
    target.tvLoginPhone = null;
    target.vLoginPhoneBg = null;
    target.rlLoginPhoneCode = null;
    target.tvLoginPwd = null;
    target.vLoginPwdBg = null;
    target.rlLoginPwd = null;
    target.etUserPhone = null;
    target.ivPhoneDelete = null;
    target.tvGetCode = null;
    target.etLoginVerifyCode = null;
    target.tvRegisterUserAgreement = null;
    target.llLoginByPhone = null;
    target.etLoginUserName = null;
    target.ivUserNameDelete = null;
    target.etLoginUserPwd = null;
    target.ivUserPwdDelete = null;
    target.cbIslook = null;
    target.tvLoginForgetPwd = null;
    target.llLoginByPwd = null;
    target.btnLogin = null;
    target.tvWxLogin = null;
    target.tvQQLogin = null;
    target.tvSinaLogin = null;

    // The constructor assigns all ten view* fields, so these calls never meet null after a
    // successful bind; removing each listener stops it from reaching the captured activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToRegister.setOnClickListener(null);
    viewTvToRegister = null;
    viewRlLoginPhoneCode.setOnClickListener(null);
    viewRlLoginPhoneCode = null;
    viewRlLoginPwd.setOnClickListener(null);
    viewRlLoginPwd = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvLoginForgetPwd.setOnClickListener(null);
    viewTvLoginForgetPwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvWxLogin.setOnClickListener(null);
    viewTvWxLogin = null;
    viewTvQQLogin.setOnClickListener(null);
    viewTvQQLogin = null;
    viewTvSinaLogin.setOnClickListener(null);
    viewTvSinaLogin = null;
  }
}
