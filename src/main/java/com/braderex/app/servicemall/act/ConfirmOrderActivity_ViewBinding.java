/*
 * Looks up ConfirmOrderActivity's 28 views by id and stores them in its fields. Five of them, the
 * two contract rows, the minus and add buttons and the confirm button, also get debounced
 * listeners that all call onViewClicked with the tapped view. Those five views are also kept
 * privately so that unbind can detach their listeners once it has nulled every field. A missing id
 * or a view of the wrong class makes the constructor throw, and the quoted descriptions name the
 * failing field.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Views given click listeners. Each is the same object as its target field and is held here so
   * unbind can reach it after those fields are nulled.
   */
  private View viewIvMinus;

  private View viewIvAdd;

  private View viewRlNoUsedContract;

  private View viewRlHaveUsedContract;

  private View viewTvConfirmOrder;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A temporary variable reused for each clickable view: findRequiredView returns it untyped,
    // and castView narrows it for the field.
    View view;
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvServiceCycleTime = Utils.findRequiredViewAsType(source, R.id.tv_service_cycle_time, "field 'tvServiceCycleTime'", TextView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.rl_no_used_contract, "field 'rlNoUsedContract' and method 'onViewClicked'");
    target.rlNoUsedContract = Utils.castView(view, R.id.rl_no_used_contract, "field 'rlNoUsedContract'", RelativeLayout.class);
    viewRlNoUsedContract = view;
    // All five listeners call the same onViewClicked, so the handler gets the tapped view and has
    // to tell the views apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Minus and add are debounced as well, so two taps arriving before the main thread runs the
    // re-enable count only once.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup: unlike tvBuyNum above or the quantity buttons, this view gets no click
    // handling here.
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.rlPreferentialWay = Utils.findRequiredViewAsType(source, R.id.rl_preferential_way, "field 'rlPreferentialWay'", RelativeLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onViewClicked'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    viewTvConfirmOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The layout view at mlv_confirm_order must be the app's MyListView, or castView throws.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mlv_confirm_order, "field 'mListView'", MyListView.class);
    // The bind order of the two contract rows does not matter; each keeps its own listener and its
    // own stored reference.
    view = Utils.findRequiredView(source, R.id.rl_have_used_contract, "field 'rlHaveUsedContract' and method 'onViewClicked'");
    target.rlHaveUsedContract = Utils.castView(view, R.id.rl_have_used_contract, "field 'rlHaveUsedContract'", RelativeLayout.class);
    viewRlHaveUsedContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvSubjectCategory = Utils.findRequiredViewAsType(source, R.id.tv_subject_category, "field 'tvSubjectCategory'", TextView.class);
    target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPreferentialWay = Utils.findRequiredViewAsType(source, R.id.tv_preferential_way, "field 'tvPreferentialWay'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.tv_preferential_price, "field 'tvPreferentialPrice'", TextView.class);
    target.tvGiveaway = Utils.findRequiredViewAsType(source, R.id.tv_giveaway, "field 'tvGiveaway'", TextView.class);
    // Bound only as a field; taps on it are not routed to onViewClicked by this binding.
    target.ivChooseContract = Utils.findRequiredViewAsType(source, R.id.iv_choose_contract, "field 'ivChooseContract'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree, so the views can be
    // freed even if the activity stays alive.
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvBuyNum = null;
    target.tvServiceCycleTime = null;
    target.rlNoUsedContract = null;
    target.ivMinus = null;
    target.ivAdd = null;
    target.tvBuyNumber = null;
    target.rlPreferentialWay = null;
    target.rlCoupon = null;
    target.tvTotalPrice = null;
    target.tvActualPayment = null;
    target.tvConfirmOrder = null;
    target.tvOrderNum = null;
    target.mListView = null;
    target.rlHaveUsedContract = null;
    target.tvContacts = null;
    target.tvPhoneNumber = null;
    target.tvSubjectCategory = null;
    target.tvSubjectType = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvPreferentialWay = null;
    target.tvCoupon = null;
    target.tvPreferentialPrice = null;
    target.tvGiveaway = null;
    target.ivChooseContract = null;

    // The listeners are detached in a different order from the binding order, which is harmless
    // because they are independent.
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewRlNoUsedContract.setOnClickListener(null);
    viewRlNoUsedContract = null;
    viewRlHaveUsedContract.setOnClickListener(null);
    viewRlHaveUsedContract = null;
    viewTvConfirmOrder.setOnClickListener(null);
    viewTvConfirmOrder = null;

    // Cleared last, so a second unbind finds null and throws.
    this.target = null;
  }
}
