/*
 * Connects three image buttons of the shop detail layout to the activity. The constructor looks
 * each one up in source, stores it in the activity's field and in a private field here, and sends
 * its clicks to the single onViewClicked handler. unbind clears the activity's fields, detaches
 * the listeners through the kept views and then drops the target, so a second unbind fails.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ShopDetailIsNotActivity_ViewBinding<T extends ShopDetailIsNotActivity> implements Unbinder {
  /**
   * Null after unbind; the null check at the start of unbind relies on it to detect a repeated
   * call.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View viewShopDetailDeleteShopcar;

  private View viewShopDetailDeleteBack;

  private View viewShopDetailDeleteSheard;

  @UiThread
  public ShopDetailIsNotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description names the field and the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.shop_detail_delete_shopcar, "field 'shopDetailDeleteShopcar' and method 'onViewClicked'");
    target.shopDetailDeleteShopcar = Utils.castView(view, R.id.shop_detail_delete_shopcar, "field 'shopDetailDeleteShopcar'", ImageView.class);
    viewShopDetailDeleteShopcar = view;
    // Every listener forwards to the same onViewClicked, which must tell the buttons apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_delete_back, "field 'shopDetailDeleteBack' and method 'onViewClicked'");
    target.shopDetailDeleteBack = Utils.castView(view, R.id.shop_detail_delete_back, "field 'shopDetailDeleteBack'", ImageView.class);
    viewShopDetailDeleteBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_delete_sheard, "field 'shopDetailDeleteSheard' and method 'onViewClicked'");
    target.shopDetailDeleteSheard = Utils.castView(view, R.id.shop_detail_delete_sheard, "field 'shopDetailDeleteSheard'", ImageView.class);
    viewShopDetailDeleteSheard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopDetailDeleteShopcar = null;
    target.shopDetailDeleteBack = null;
    target.shopDetailDeleteSheard = null;

    viewShopDetailDeleteShopcar.setOnClickListener(null);
    viewShopDetailDeleteShopcar = null;
    viewShopDetailDeleteBack.setOnClickListener(null);
    viewShopDetailDeleteBack = null;
    viewShopDetailDeleteSheard.setOnClickListener(null);
    viewShopDetailDeleteSheard = null;

    this.target = null;
  }
}
