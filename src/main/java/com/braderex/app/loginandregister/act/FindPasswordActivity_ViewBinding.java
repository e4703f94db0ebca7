/*
 * Connects FindPasswordActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's field, and routes clicks on five of those views to the activity's
 * single onClick method. unbind reverses this by clearing the fields and removing those click
 * listeners. It may run only once per binding; a second call throws.
 */
package com.braderex.app.loginandregister.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means this binding has already been
   * unbound.
   */
  private FindPasswordActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View view_iv_login_back;

  private View view_tv_get_code;

  private View view_tv_register;

  private View view_title;

  private View view_title_register;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // declared type; the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_login_back, "field 'back'", TextView.class);
    view_iv_login_back = view;
    // The debouncing listener ignores a click that arrives before a posted task re-enables clicks,
    // so fast repeated taps reach onClick once. Each listener captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMoblie = Utils.findRequiredViewAsType(source, R.id.et_register_moblie, "field 'etMoblie'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view_tv_get_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_register, "field 'tvSure'", TextView.class);
    view_tv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_register, "field 'titleRegister' and method 'onClick'");
    target.titleRegister = Utils.castView(view, R.id.title_register, "field 'titleRegister'", RelativeLayout.class);
    view_title_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etPassword'", EditText.class);
    // line is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.passward_line, "field 'line'");
    target.llPd = Utils.findRequiredViewAsType(source, R.id.ll_passward, "field 'llPd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // Reading and clearing target before anything else makes a second unbind fail fast instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etMoblie = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvSure = null;
    target.title = null;
    target.titleRegister = null;
    target.etPassword = null;
    target.line = null;
    target.llPd = null;

    // Removing listeners drops the reference to the activity that each view held through its
    // anonymous listener.
    view_iv_login_back.setOnClickListener(null);
    view_iv_login_back = null;
    view_tv_get_code.setOnClickListener(null);
    view_tv_get_code = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_title.setOnClickListener(null);
    view_title = null;
    view_title_register.setOnClickListener(null);
    view_title_register = null;
  }
}
