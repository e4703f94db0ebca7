/*
 * Binds AccountSettingsActivity's settings list and logout button from the source view, routes
 * logout clicks to the activity's no-argument onClick, and clears every binding in unbind.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class AccountSettingsActivity_ViewBinding<T extends AccountSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * The logout view, kept so unbind can remove its listener.
   */
  private View view2131690521;

  @UiThread
  public AccountSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvAccountSettings = Utils.findRequiredViewAsType(source, R.id.lv_account_settings, "field 'lvAccountSettings'", NoScrollListView.class);
    // One lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_settings_login_out, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_settings_login_out, "field 'tvLoginOut'", TextView.class);
    view2131690521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view, since the target method takes no parameter.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAccountSettings = null;
    target.tvLoginOut = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131690521.setOnClickListener(null);
    view2131690521 = null;

    this.target = null;
  }
}
