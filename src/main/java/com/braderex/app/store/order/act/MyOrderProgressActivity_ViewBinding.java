/*
 * Connects MyOrderProgressActivity's annotated fields to views found by id in a source view, and
 * routes clicks on the shop-cart view to the activity's onClick. The constructor does all lookups
 * at once, and unbind reverses them and may run only once.
 */
package com.braderex.app.store.order.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class MyOrderProgressActivity_ViewBinding<T extends MyOrderProgressActivity> implements Unbinder {
  protected T target;

  private View shopcartView;

  @UiThread
  public MyOrderProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // surfaces at bind time.
    target.myorderProgressLikeTv = Utils.findRequiredViewAsType(source, R.id.myorder_progress_like_tv, "field 'myorderProgressLikeTv'", TextView.class);
    target.myorderProgressLv = Utils.findRequiredViewAsType(source, R.id.myorder_progress_lv, "field 'myorderProgressLv'", NoScrollListView.class);
    target.myorderProgressGuessLikeIv = Utils.findRequiredViewAsType(source, R.id.myorder_progress_guess_like_iv, "field 'myorderProgressGuessLikeIv'", ImageView.class);
    target.myorderProgressLl = Utils.findRequiredViewAsType(source, R.id.ll_myorder_progress, "field 'myorderProgressLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shopcart, "method 'onClick'");
    shopcartView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myorderProgressLikeTv = null;
    target.myorderProgressLv = null;
    target.myorderProgressGuessLikeIv = null;
    target.myorderProgressLl = null;

    // Clearing the listener stops the cart view from calling back into the released activity.
    shopcartView.setOnClickListener(null);
    shopcartView = null;

    this.target = null;
  }
}
