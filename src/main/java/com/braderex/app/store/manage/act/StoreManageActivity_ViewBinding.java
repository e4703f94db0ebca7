/*
 * Binds the activity's four view fields from the inflated layout and routes clicks on the back and
 * add images to the activity's onClick. The constructor must run before those fields are used.
 * unbind nulls the fields, removes both click listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.braderex.app.store.manage.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class StoreManageActivity_ViewBinding<T extends StoreManageActivity> implements Unbinder {
  protected T target;

  private View storeManageBackView;
  private View ivStoreManageAddView;

  @UiThread
  public StoreManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string in its message if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.store_manage_back, "field 'storeManageBack' and method 'onClick'");
    target.storeManageBack = Utils.castView(view, R.id.store_manage_back, "field 'storeManageBack'", ImageView.class);
    storeManageBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeManageTabs = Utils.findRequiredViewAsType(source, R.id.store_manage_tabs, "field 'storeManageTabs'", PagerSlidingTabStrip.class);
    target.storeManageVp = Utils.findRequiredViewAsType(source, R.id.store_manage_vp, "field 'storeManageVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_store_manage_add, "field 'ivStoreManageAdd' and method 'onClick'");
    target.ivStoreManageAdd = Utils.castView(view, R.id.iv_store_manage_add, "field 'ivStoreManageAdd'", ImageView.class);
    ivStoreManageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeManageBack = null;
    target.storeManageTabs = null;
    target.storeManageVp = null;
    target.ivStoreManageAdd = null;

    // Clearing the listeners stops the views from holding a reference to the activity through the
    // anonymous listener classes.
    storeManageBackView.setOnClickListener(null);
    storeManageBackView = null;
    ivStoreManageAddView.setOnClickListener(null);
    ivStoreManageAddView = null;

    this.target = null;
  }
}
