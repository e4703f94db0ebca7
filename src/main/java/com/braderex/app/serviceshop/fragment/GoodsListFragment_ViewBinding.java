/*
 * Binds and releases the PullToRefreshGridView field of a GoodsListFragment. The constructor looks
 * the view up by id in source and stores it on target, and unbind clears it.
 */
package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.braderex.app.R;

public class GoodsListFragment_ViewBinding<T extends GoodsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsListGv = Utils.findRequiredViewAsType(source, R.id.fragment_goodslist_gv, "field 'goodsListGv'", PullToRefreshGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsListGv = null;

    this.target = null;
  }
}
