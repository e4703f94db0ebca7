/*
 * Connects LoginActivity's fields to the views under the window or a given root. Clicks from seven
 * views go to the activity's onClick: back, log in, register, the wechat, qq and microblog rows,
 * and forgot password. Every lookup is required, so each id must exist in the layout. unbind,
 * allowed once, nulls all twelve fields and detaches the seven listeners.
 */
package com.braderex.app.loginandregister.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private LoginActivity target;

  /**
   * The seven view_* fields hold the clickable views only so unbind can remove their listeners
   * after the activity fields are nulled.
   */
  private View view_iv_login_back;

  private View view_tv_login;

  private View view_tv_login_register;

  private View view_rl_login_wechat;

  private View view_rl_login_qq;

  private View view_rl_login_microblog;

  private View view_tv_login_forget_psw;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so it covers the whole window content and must run after the layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException carrying this
    // description, so layout and field types must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onClick'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    view_iv_login_back = view;
    // Every click listener forwards the clicked view to the same onClick, so the activity must
    // distinguish clicks by the view it receives. The debouncing base drops taps that arrive
    // before a posted task re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view_tv_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUseLogin, the two input fields and the layouts get no listener; findRequiredViewAsType
    // only looks them up and type-checks them.
    target.tvUseLogin = Utils.findRequiredViewAsType(source, R.id.tv_use_login, "field 'tvUseLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvRegister' and method 'onClick'");
    // tv_login_register is cast to RelativeLayout rather than TextView, so the layout must hold a
    // RelativeLayout, or a subclass, under that id.
    target.tvRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvRegister'", RelativeLayout.class);
    view_tv_login_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_wechat, "field 'rlLoginWechat' and method 'onClick'");
    target.rlLoginWechat = Utils.castView(view, R.id.rl_login_wechat, "field 'rlLoginWechat'", RelativeLayout.class);
    view_rl_login_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_qq, "field 'rlLoginQq' and method 'onClick'");
    target.rlLoginQq = Utils.castView(view, R.id.rl_login_qq, "field 'rlLoginQq'", RelativeLayout.class);
    view_rl_login_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_microblog, "field 'rlLoginMicroblog' and method 'onClick'");
    target.rlLoginMicroblog = Utils.castView(view, R.id.rl_login_microblog, "field 'rlLoginMicroblog'", RelativeLayout.class);
    view_rl_login_microblog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'etLoginUserName'", EditText.class);
    target.etLoginUserPsw = Utils.findRequiredViewAsType(source, R.id.et_login_user_psw, "field 'etLoginUserPsw'", EditText.class);
    target.llLoginAll = Utils.findRequiredViewAsType(source, R.id.ll_login_all, "field 'llLoginAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget_psw, "field 'tvForgetPsw' and method 'onClick'");
    target.tvForgetPsw = Utils.castView(view, R.id.tv_login_forget_psw, "field 'tvForgetPsw'", TextView.class);
    view_tv_login_forget_psw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLoginTitle = Utils.findRequiredViewAsType(source, R.id.rl_login_title, "field 'rlLoginTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Checking target first makes a second unbind throw rather than call setOnClickListener on
    // view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.tvLogin = null;
    target.tvUseLogin = null;
    target.tvRegister = null;
    target.rlLoginWechat = null;
    target.rlLoginQq = null;
    target.rlLoginMicroblog = null;
    target.etLoginUserName = null;
    target.etLoginUserPsw = null;
    target.llLoginAll = null;
    target.tvForgetPsw = null;
    target.rlLoginTitle = null;

    // Detaching the listeners stops each view from holding its anonymous listener and, through it,
    // the captured activity.
    view_iv_login_back.setOnClickListener(null);
    view_iv_login_back = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_login_register.setOnClickListener(null);
    view_tv_login_register = null;
    view_rl_login_wechat.setOnClickListener(null);
    view_rl_login_wechat = null;
    view_rl_login_qq.setOnClickListener(null);
    view_rl_login_qq = null;
    view_rl_login_microblog.setOnClickListener(null);
    view_rl_login_microblog = null;
    view_tv_login_forget_psw.setOnClickListener(null);
    view_tv_login_forget_psw = null;
  }
}
