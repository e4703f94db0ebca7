/*
 * Puts a shop cart screen's views into the fields of the activity passed in, and sends clicks on
 * three of them to that activity's one onViewClicked method. The constructor finds each view by
 * resource id under the source view, and unbind reverses this. Binding runs on the UI thread.
 * unbind clears the stored target, so a second call throws.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyGridView;

/**
 * Keeps the target and the three clickable views so unbind can remove their listeners.
 */
public class ShopCartActivity_ViewBinding<T extends ShopCartActivity> implements Unbinder {
  protected T target;

  private View cbShopCartAllView;

  private View tvBalanceView;

  private View tvDeleteView;

  /**
   * Each required lookup throws an exception carrying the quoted description if the id is missing
   * under source or the view has the wrong type.
   */
  @UiThread
  public ShopCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mgvShopChoose = Utils.findRequiredViewAsType(source, R.id.mgv_shop_choose, "field 'mgvShopChoose'", MyGridView.class);
    View view;
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.cb_shop_cart_all, "field 'cbShopCartAll' and method 'onViewClicked'");
    target.cbShopCartAll = Utils.castView(view, R.id.cb_shop_cart_all, "field 'cbShopCartAll'", CheckBox.class);
    cbShopCartAllView = view;
    // The debouncing listener ignores a click that comes before the main thread has handled the
    // previous one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call this one method, which gets the clicked view so it can
        // tell them apart by id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount_price, "field 'tvAmountPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'tvDiscountsPrice'", TextView.class);
    target.rlBottomShopCart = Utils.findRequiredViewAsType(source, R.id.rl_bottom_shop_cart, "field 'rlBottomShopCart'", RelativeLayout.class);
    target.slvShopCart = Utils.findRequiredViewAsType(source, R.id.slv_shop_cart, "field 'slvShopCart'", PullToRefreshListView.class);
    target.prsvShopCart = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'prsvShopCart'", LinearLayout.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the view fields first, then the listeners, then the target; nulling the target last
   * makes any repeated call fail the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mgvShopChoose = null;
    target.cbShopCartAll = null;
    target.tvAmountPrice = null;
    target.tvTotalPrice = null;
    target.tvDiscountsPrice = null;
    target.rlBottomShopCart = null;
    target.slvShopCart = null;
    target.prsvShopCart = null;
    target.rlPrice = null;
    target.tvBalance = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    cbShopCartAllView.setOnClickListener(null);
    cbShopCartAllView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    this.target = null;
  }
}
