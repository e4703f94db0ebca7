/*
 * Butter Knife binding for MyCollectActivity: the constructor finds the list and logout text views
 * in the source view and stores them on the target's fields, and unbind clears those fields and
 * drops the target.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvMyCollect = Utils.findRequiredViewAsType(source, R.id.lv_account_settings, "field 'lvMyCollect'", NoScrollListView.class);
    target.tvSettingsLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_settings_login_out, "field 'tvSettingsLoginOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference marks a live binding, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMyCollect = null;
    target.tvSettingsLoginOut = null;

    this.target = null;
  }
}
