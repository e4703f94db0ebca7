/*
 * Binds the settings list and the logout view of NewSettingsActivity from source, and routes
 * clicks on the logout view through a debouncing listener to target.onClick. unbind nulls both
 * fields, removes that listener and clears target.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class NewSettingsActivity_ViewBinding<T extends NewSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the logout view only so unbind can detach its listener.
   */
  private View view2131691572;

  @UiThread
  public NewSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type.
    target.lvSettings = Utils.findRequiredViewAsType(source, R.id.lv_account_settings, "field 'lvSettings'", NoScrollListView.class);
    View view = Utils.findRequiredView(source, R.id.tv_setting_login_out, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_setting_login_out, "field 'tvLoginOut'", TextView.class);
    view2131691572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSettings = null;
    target.tvLoginOut = null;

    view2131691572.setOnClickListener(null);
    view2131691572 = null;

    this.target = null;
  }
}
