/*
 * Connects OrderConfirmActivity's annotated fields to views found by id under the given root view,
 * and routes taps on the commit button and both arrows to its onClick. unbind undoes this: it
 * nulls every bound field, detaches the three click listeners and clears the target, so a second
 * call throws.
 */
package com.braderex.app.shopcart.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View view2131691032;

  private View view2131691024;

  private View view2131691025;

  /**
   * Each findRequired call throws with the field's name when its id is absent from the layout, so
   * every bound view must exist there.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderSureLv = Utils.findRequiredViewAsType(source, R.id.order_sure_lv, "field 'orderSureLv'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_commit_btn, "field 'orderCommitBtn' and method 'onClick'");
    target.orderCommitBtn = Utils.castView(view, R.id.order_commit_btn, "field 'orderCommitBtn'", Button.class);
    view2131691032 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderSureCommit = Utils.findRequiredViewAsType(source, R.id.order_sure_commit, "field 'orderSureCommit'", RelativeLayout.class);
    target.orderSureMainBodyLl = Utils.findRequiredViewAsType(source, R.id.order_sure_main_body_ll, "field 'orderSureMainBodyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopcart_add_view_down_iv, "field 'shopcartAddViewDownIv' and method 'onClick'");
    target.shopcartAddViewDownIv = Utils.castView(view, R.id.shopcart_add_view_down_iv, "field 'shopcartAddViewDownIv'", ImageView.class);
    view2131691024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcart_add_view_up_iv, "field 'shopcartAddViewUpIv' and method 'onClick'");
    target.shopcartAddViewUpIv = Utils.castView(view, R.id.shopcart_add_view_up_iv, "field 'shopcartAddViewUpIv'", ImageView.class);
    view2131691025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add and orderSureMoreLl are bound without listeners here; the activity attaches tv_add's
    // listener itself in init.
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.shopcart_add_view_tv_add, "field 'tv_add'", TextView.class);
    target.orderSureMoreLl = Utils.findRequiredViewAsType(source, R.id.order_sure_more_ll, "field 'orderSureMoreLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderSureLv = null;
    target.orderCommitBtn = null;
    target.orderSureCommit = null;
    target.orderSureMainBodyLl = null;
    target.shopcartAddViewDownIv = null;
    target.shopcartAddViewUpIv = null;
    target.tv_add = null;
    target.orderSureMoreLl = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point.
    view2131691032.setOnClickListener(null);
    view2131691032 = null;
    view2131691024.setOnClickListener(null);
    view2131691024 = null;
    view2131691025.setOnClickListener(null);
    view2131691025 = null;

    this.target = null;
  }
}
