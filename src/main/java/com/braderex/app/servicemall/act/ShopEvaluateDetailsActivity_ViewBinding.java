/*
 * Connects ShopEvaluateDetailsActivity's four view fields to the views with matching ids inside a
 * source view. It also sends clicks on the back view and the cart view to target.onViewClicked.
 * The constructor looks up each required view by id and casts it to the field's type. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears the
 * target's fields and listeners and then drops the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class ShopEvaluateDetailsActivity_ViewBinding<T extends ShopEvaluateDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View shopEvaluateBackView;

  private View shopEvaluateShopcarView;

  @UiThread
  public ShopEvaluateDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, for the error reported when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.shop_evaluate_back, "field 'shopEvaluateBack' and method 'onViewClicked'");
    target.shopEvaluateBack = Utils.castView(view, R.id.shop_evaluate_back, "field 'shopEvaluateBack'", ImageView.class);
    shopEvaluateBackView = view;
    // The debouncing listener drops rapid repeat clicks before doClick passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title takes no clicks, so only a typed lookup is needed.
    target.shopEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_title, "field 'shopEvaluateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_evaluate_shopcar, "field 'shopEvaluateShopcar' and method 'onViewClicked'");
    target.shopEvaluateShopcar = Utils.castView(view, R.id.shop_evaluate_shopcar, "field 'shopEvaluateShopcar'", ImageView.class);
    shopEvaluateShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopEvaluateRecycler = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_recycler, "field 'shopEvaluateRecycler'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopEvaluateBack = null;
    target.shopEvaluateTitle = null;
    target.shopEvaluateShopcar = null;
    target.shopEvaluateRecycler = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    shopEvaluateBackView.setOnClickListener(null);
    shopEvaluateBackView = null;
    shopEvaluateShopcarView.setOnClickListener(null);
    shopEvaluateShopcarView = null;

    this.target = null;
  }
}
