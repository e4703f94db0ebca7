/*
 * Binds ResetPasswordActivity's six fields by id: two password inputs, title text, confirm text,
 * back and title layout. Clicks on the confirm and back views go to the activity's onClick.
 * unbind, allowed once, nulls the fields and detaches both listeners.
 */
package com.braderex.app.loginandregister.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to reject a second call.
   */
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view_tv_register;

  private View view_iv_login_back;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the search root, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etPassword'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etRePassWord = Utils.findRequiredViewAsType(source, R.id.et_register_repassword, "field 'etRePassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_register, "field 'tvSure'", TextView.class);
    view_tv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'back' and method 'onClick'");
    // iv_login_back is cast to TextView here, so the view under that id must be a TextView or a
    // subclass, or binding throws.
    target.back = Utils.castView(view, R.id.iv_login_back, "field 'back'", TextView.class);
    view_iv_login_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRegister = Utils.findRequiredViewAsType(source, R.id.title_register, "field 'titleRegister'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.title = null;
    target.etRePassWord = null;
    target.tvSure = null;
    target.back = null;
    target.titleRegister = null;

    // Removing the listeners lets the views drop the anonymous classes that capture the activity.
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_iv_login_back.setOnClickListener(null);
    view_iv_login_back = null;
  }
}
