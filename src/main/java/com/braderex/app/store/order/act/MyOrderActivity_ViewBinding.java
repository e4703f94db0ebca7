/*
 * Connects a MyOrderActivity to its inflated layout. The constructor finds the tab strip, the
 * pager and the shop cart icon by id in source and stores them in the activity's fields. It also
 * routes debounced clicks on the icon to onClick. unbind nulls those fields and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package com.braderex.app.store.order.act;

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

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the shop cart icon so that unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View view2131690736;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myOrderTabs = Utils.findRequiredViewAsType(source, R.id.my_order_tabs, "field 'myOrderTabs'", PagerSlidingTabStrip.class);
    target.myOrderVp = Utils.findRequiredViewAsType(source, R.id.my_order_vp, "field 'myOrderVp'", ViewPager.class);
    // Throws if the layout has no shopcart view, and the message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.shopcart, "field 'shopcart' and method 'onClick'");
    target.shopcart = Utils.castView(view, R.id.shopcart, "field 'shopcart'", ImageView.class);
    view2131690736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against unbinding twice, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.myOrderTabs = null;
    target.myOrderVp = null;
    target.shopcart = null;

    view2131690736.setOnClickListener(null);
    view2131690736 = null;

    this.target = null;
  }
}
