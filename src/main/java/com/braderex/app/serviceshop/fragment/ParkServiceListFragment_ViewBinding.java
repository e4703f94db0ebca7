package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

/**
 * Binds fragmentParkServiceLv from the fragment's root view when constructed. unbind clears the binding and
 * may run only once.
 */
public class ParkServiceListFragment_ViewBinding<T extends ParkServiceListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParkServiceListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentParkServiceLv = Utils.findRequiredViewAsType(source, R.id.fragment_park_service_lv, "field 'fragmentParkServiceLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentParkServiceLv = null;

    this.target = null;
  }
}
