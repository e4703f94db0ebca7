/*
 * Binds the two category ListViews of PublishChooseTypeActivity from the given source view and
 * clears them in unbind, which throws if the bindings were already released.
 */
package com.braderex.app.demandcentre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class PublishChooseTypeActivity_ViewBinding<T extends PublishChooseTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishChooseTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a ListView.
    target.lv_sort = Utils.findRequiredViewAsType(source, R.id.lv_publish_sort, "field 'lv_sort'", ListView.class);
    target.lv_second_sort = Utils.findRequiredViewAsType(source, R.id.lv_publish_second_sort, "field 'lv_second_sort'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_sort = null;
    target.lv_second_sort = null;

    this.target = null;
  }
}
