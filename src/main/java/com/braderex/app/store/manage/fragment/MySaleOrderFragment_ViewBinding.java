/*
 * Butter Knife binding that fills MySaleOrderFragment's pull-to-refresh list from its view and
 * clears it in unbind, which must be called once per bind.
 */
package com.braderex.app.store.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MySaleOrderFragment_ViewBinding<T extends MySaleOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MySaleOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if my_saleorder_fragment_lv is absent or is not a PullToRefreshListView.
    target.mySaleorderFragmentLv = Utils.findRequiredViewAsType(source, R.id.my_saleorder_fragment_lv, "field 'mySaleorderFragmentLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySaleorderFragmentLv = null;

    this.target = null;
  }
}
