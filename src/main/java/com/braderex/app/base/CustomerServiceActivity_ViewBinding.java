/*
 * Binds the activity's ll_container field to the LinearLayout with id ll_container when
 * constructed, and clears it in unbind. Unbind can run only once per binding.
 */
package com.braderex.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout. The message names the field.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_container = null;

    this.target = null;
  }
}
