/*
 * Binds the fragment's shopManageLv field to the shop_manage_lv list of the source view, and fails
 * if that view is absent or of another type. unbind clears the field and then the target, so only
 * the first call succeeds and any later call throws.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyShopServiceFragment_ViewBinding<T extends MyShopServiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyShopServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.shopManageLv = Utils.findRequiredViewAsType(source, R.id.shop_manage_lv, "field 'shopManageLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopManageLv = null;

    this.target = null;
  }
}
