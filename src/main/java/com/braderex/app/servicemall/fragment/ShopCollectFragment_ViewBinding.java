/*
 * Fills the fragment's annotated view fields by finding each id in the source view and casting it
 * to the declared type, and routes clicks on tv_cannel to onCilck. unbind reverses this: it clears
 * every field and detaches the click listener, and it may run only once.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import member.SwipeMenuView.RefreshSwipeMenuListView;

public class ShopCollectFragment_ViewBinding<T extends ShopCollectFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_cannel view so that unbind can detach its click listener.
   */
  private View view2131690796;

  @UiThread
  public ShopCollectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rsmLv = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'rsmLv'", RefreshSwipeMenuListView.class);
    target.noSrcollLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'noSrcollLv'", RefreshSwipeMenuListView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // tv_cannel is looked up once and serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cannel, "field 'tvCannel' and method 'onCilck'");
    target.tvCannel = Utils.castView(view, R.id.tv_cannel, "field 'tvCannel'", TextView.class);
    view2131690796 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onCilck is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    target.llParentEdit = Utils.findRequiredViewAsType(source, R.id.ll_parent_edit, "field 'llParentEdit'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the bound views.
    target.rsmLv = null;
    target.noSrcollLv = null;
    target.tv1 = null;
    target.tvNum = null;
    target.tv2 = null;
    target.tvCannel = null;
    target.llParentEdit = null;
    target.llData = null;
    target.llNoData = null;

    view2131690796.setOnClickListener(null);
    view2131690796 = null;
  }
}
