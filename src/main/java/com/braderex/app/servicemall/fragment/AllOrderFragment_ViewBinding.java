/*
 * Binds the three views of AllOrderFragment from its inflated layout and clears them again. The
 * constructor fails if a required view is missing or has another type. unbind nulls the fields,
 * which is why the fragment's network callbacks check those views for null. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class AllOrderFragment_ViewBinding<T extends AllOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderlist_listview = Utils.findRequiredViewAsType(source, R.id.orderlist_listview, "field 'orderlist_listview'", PullToRefreshListView.class);
    target.orderlistBtMore = Utils.findRequiredViewAsType(source, R.id.orderlist_bt_more, "field 'orderlistBtMore'", Button.class);
    target.orderlist_nodata = Utils.findRequiredView(source, R.id.orderlist_nodata, "field 'orderlist_nodata'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderlist_listview = null;
    target.orderlistBtMore = null;
    target.orderlist_nodata = null;

    this.target = null;
  }
}
