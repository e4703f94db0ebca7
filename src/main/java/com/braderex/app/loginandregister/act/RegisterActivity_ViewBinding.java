/*
 * Binds RegisterActivity's eleven fields to views by id. Clicks on six of them go to the
 * activity's onClick: get code, register, back, user agreement, privacy and rl_tologin. Lookups
 * fail fast on a missing id or a wrong view class. unbind nulls the fields and removes the six
 * listeners, and throws if called a second time.
 */
package com.braderex.app.loginandregister.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a cleared binding.
   */
  private RegisterActivity target;

  /**
   * Each view_* field keeps a clickable view only so unbind can detach its listener.
   */
  private View view_tv_get_code;

  private View view_tv_register;

  private View view_iv_login_back;

  private View view_tv_register_user_agreement;

  private View view_tv_register_user_privacy;

  private View view_rl_tologin;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks up views under the decor view, so it has to run once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The first four views are fetched and type-checked without listeners. Each lookup is
    // independent of the others, so their order carries no meaning.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_register_moblie, "field 'etMobile'", EditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etMsgCode'", EditText.class);
    target.titleRegister = Utils.findRequiredViewAsType(source, R.id.title_register, "field 'titleRegister'", RelativeLayout.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view_tv_get_code = view;
    // Debounced: once a click is handled, further clicks on any debounced view are ignored until a
    // posted task re-enables them, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    // tv_register is cast to Button here, so the view under that id must be a Button or a
    // subclass, or binding throws.
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", Button.class);
    view_tv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is only looked up and type-checked; it gets no listener here.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement_select, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.iv_login_back, "field 'ivback'", ImageView.class);
    view_iv_login_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_register_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view_tv_register_user_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_user_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_register_user_privacy, "field 'tvPrivacy'", TextView.class);
    view_tv_register_user_privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tologin, "field 'rl_tologin' and method 'onClick'");
    target.rl_tologin = Utils.castView(view, R.id.rl_tologin, "field 'rl_tologin'", RelativeLayout.class);
    view_rl_tologin = view;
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
    RegisterActivity target = this.target;
    // The null check must come first; it turns a repeated unbind into an IllegalStateException
    // before any view_* field, already null, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etMsgCode = null;
    target.titleRegister = null;
    target.etPassWord = null;
    target.tvGetCode = null;
    target.tvRegister = null;
    target.mCheckBox = null;
    target.ivback = null;
    target.tvUserAgreement = null;
    target.tvPrivacy = null;
    target.rl_tologin = null;

    // Clearing the listeners stops each view from holding its anonymous listener and, through it,
    // the activity.
    view_tv_get_code.setOnClickListener(null);
    view_tv_get_code = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_iv_login_back.setOnClickListener(null);
    view_iv_login_back = null;
    view_tv_register_user_agreement.setOnClickListener(null);
    view_tv_register_user_agreement = null;
    view_tv_register_user_privacy.setOnClickListener(null);
    view_tv_register_user_privacy = null;
    view_rl_tologin.setOnClickListener(null);
    view_rl_tologin = null;
  }
}
