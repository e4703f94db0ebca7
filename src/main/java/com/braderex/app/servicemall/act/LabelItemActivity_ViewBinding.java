/*
 * Binds the view with id listview into LabelItemActivity.lv, failing if it is missing or is not a
 * NoScrollListView; unbind nulls the field again.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class LabelItemActivity_ViewBinding<T extends LabelItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LabelItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lv'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;

    this.target = null;
  }
}
