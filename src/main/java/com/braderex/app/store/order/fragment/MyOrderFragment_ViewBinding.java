/*
 * Butter Knife binding that fills MyOrderFragment's order list field and clears it in unbind.
 */
package com.braderex.app.store.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.IllegalStateException;
import java.lang.Override;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    // Throws if my_order_fragment_lv is missing from the layout or is not a PullToRefreshListView.
    target.myOrderFragmentLv = Utils.findRequiredViewAsType(source, R.id.my_order_fragment_lv, "field 'myOrderFragmentLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field is nulled; the local copy keeps the fragment reachable
    // for the last step, and a second unbind still throws.
    this.target = null;

    target.myOrderFragmentLv = null;
  }
}
