/*
 * Connects ShopCartFragment's views to its fields: the constructor finds each required view by id
 * in source, casts it to the field's type, and stores it on target. Six clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick. Those views are kept in fields so
 * unbind can later detach their listeners. unbind nulls every field and detaches each listener,
 * then drops target, so a second call throws.
 */
package com.braderex.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.SwipeListView;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to tell a first call from a
   * repeat.
   */
  protected T target;

  /**
   * Each clickable view is held here so unbind can remove its listener.
   */
  private View view2131692732;

  private View view2131692734;

  private View view2131692736;

  private View view2131692735;

  private View view2131691690;

  private View view2131691686;

  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id, so a missing view fails at
    // bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.back_shopping, "field 'backShopping' and method 'onClick'");
    target.backShopping = Utils.castView(view, R.id.back_shopping, "field 'backShopping'", ImageView.class);
    view2131692732 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then hands the view to the
    // fragment's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // View-only fields get no listener and are not kept for unbind.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", TextView.class);
    view2131692734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_over_btn, "field 'editOverBtn' and method 'onClick'");
    target.editOverBtn = Utils.castView(view, R.id.edit_over_btn, "field 'editOverBtn'", TextView.class);
    view2131692736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_shopping, "field 'msgShopping' and method 'onClick'");
    target.msgShopping = Utils.castView(view, R.id.msg_shopping, "field 'msgShopping'", ImageButton.class);
    view2131692735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shopcar_del_btn, "field 'shopcarDelBtn' and method 'onClick'");
    target.shopcarDelBtn = Utils.castView(view, R.id.shopcar_del_btn, "field 'shopcarDelBtn'", Button.class);
    view2131691690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allPriceLl = Utils.findRequiredViewAsType(source, R.id.all_price_ll, "field 'allPriceLl'", LinearLayout.class);
    // Bound as a plain View with no cast; the fragment looks up its title and message button
    // inside it.
    target.titleView = Utils.findRequiredView(source, R.id.shopping_title, "field 'titleView'");
    view = Utils.findRequiredView(source, R.id.settlement_btn, "field 'settlementBtn' and method 'onClick'");
    target.settlementBtn = Utils.castView(view, R.id.settlement_btn, "field 'settlementBtn'", Button.class);
    view2131691686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.shopping_lv, "field 'listView'", SwipeListView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkAll'", CheckBox.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price_tv2, "field 'allPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backShopping = null;
    target.titleTv = null;
    target.editBtn = null;
    target.editOverBtn = null;
    target.msgShopping = null;
    target.allPriceTv = null;
    target.settlement = null;
    target.shopcarDelBtn = null;
    target.allPriceLl = null;
    target.titleView = null;
    target.settlementBtn = null;
    target.listView = null;
    target.checkAll = null;
    target.allPrice = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    view2131692732.setOnClickListener(null);
    view2131692732 = null;
    view2131692734.setOnClickListener(null);
    view2131692734 = null;
    view2131692736.setOnClickListener(null);
    view2131692736 = null;
    view2131692735.setOnClickListener(null);
    view2131692735 = null;
    view2131691690.setOnClickListener(null);
    view2131691690 = null;
    view2131691686.setOnClickListener(null);
    view2131691686 = null;

    // Clearing target last is what makes a repeated unbind fail the guard above.
    this.target = null;
  }
}
