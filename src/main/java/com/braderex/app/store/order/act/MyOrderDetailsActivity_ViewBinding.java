/*
 * Binds MyOrderDetailsActivity's view fields and click handlers for ButterKnife. The constructor
 * looks up each bound view in source, assigns it to the matching field on target, and wires the
 * look-progress, bill and shopcart views to target.onClick through DebouncingOnClickListener. It
 * keeps those three clicked views so that unbind can detach their listeners, after which unbind
 * nulls every bound field and then target. The constructor must run before the activity touches
 * its view fields. unbind may run only once, because a second call finds target null and throws.
 */
package com.braderex.app.store.order.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field, billView and shopcartView are kept only so unbind can remove the listeners set on
   * those views.
   */
  private View lookProgressView;

  private View billView;

  private View shopcartView;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type.
    // The quoted text names the field in the resulting error.
    target.myorderDetailsStatusTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_status_tv, "field 'myorderDetailsStatusTv'", TextView.class);
    target.myorderDetailsProgressTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_progress_tv, "field 'myorderDetailsProgressTv'", TextView.class);
    target.myorderDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_time_tv, "field 'myorderDetailsTimeTv'", TextView.class);
    // A view that is both a field and a click target is found once and then cast. The same
    // instance therefore receives both the field assignment and the listener.
    View view = Utils.findRequiredView(source, R.id.myorder_details_look_progress, "field 'myorderDetailsLookProgress' and method 'onClick'");
    target.myorderDetailsLookProgress = Utils.castView(view, R.id.myorder_details_look_progress, "field 'myorderDetailsLookProgress'", TextView.class);
    lookProgressView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once and
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myorderDetailsShopNameTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_shop_name_tv, "field 'myorderDetailsShopNameTv'", TextView.class);
    target.myorderDetailsGoodsLv = Utils.findRequiredViewAsType(source, R.id.myorder_details_goods_lv, "field 'myorderDetailsGoodsLv'", NoScrollListView.class);
    target.myorderDetailsGoodsPrices = Utils.findRequiredViewAsType(source, R.id.myorder_details_goods_prices, "field 'myorderDetailsGoodsPrices'", TextView.class);
    target.myorderDetailsOtherPrices = Utils.findRequiredViewAsType(source, R.id.myorder_details_other_prices, "field 'myorderDetailsOtherPrices'", TextView.class);
    target.myorderDetailsOrderPrices = Utils.findRequiredViewAsType(source, R.id.myorder_details_order_prices, "field 'myorderDetailsOrderPrices'", TextView.class);
    target.myorderDetailsPaymentTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_payment_tv, "field 'myorderDetailsPaymentTv'", TextView.class);
    target.myorderDetailsPaymentPricesTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_payment_prices_tv, "field 'myorderDetailsPaymentPricesTv'", TextView.class);
    target.myorderDetailsPaidPricesTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_paid_prices_tv, "field 'myorderDetailsPaidPricesTv'", TextView.class);
    target.myorderDetailsPayInfoTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_pay_info_tv, "field 'myorderDetailsPayInfoTv'", TextView.class);
    target.myorderDetailsBillInfoTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_bill_info_tv, "field 'myorderDetailsBillInfoTv'", TextView.class);
    target.myorderDetailsContract = Utils.findRequiredViewAsType(source, R.id.myorder_details_contract, "field 'myorderDetailsContract'", Button.class);
    view = Utils.findRequiredView(source, R.id.myorder_details_bill, "field 'myorderDetailsBill' and method 'onClick'");
    target.myorderDetailsBill = Utils.castView(view, R.id.myorder_details_bill, "field 'myorderDetailsBill'", Button.class);
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myorderDetailsContractTypeTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_contract_type_tv, "field 'myorderDetailsContractTypeTv'", TextView.class);
    target.myorderDetailsMainInfoTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_main_info_tv, "field 'myorderDetailsMainInfoTv'", TextView.class);
    target.myorderDetailsBusinessLicenseTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_business_license_tv, "field 'myorderDetailsBusinessLicenseTv'", TextView.class);
    target.myorderDetailsRegisteredAddressTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_registered_address_tv, "field 'myorderDetailsRegisteredAddressTv'", TextView.class);
    target.myorderDetailsIdTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_id_tv, "field 'myorderDetailsIdTv'", TextView.class);
    target.myorderDetailsCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_create_time_tv, "field 'myorderDetailsCreateTimeTv'", TextView.class);
    target.myorderDetailsPayTimeTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_pay_time_tv, "field 'myorderDetailsPayTimeTv'", TextView.class);
    target.myorderDetailsCommitTimeTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_commit_time_tv, "field 'myorderDetailsCommitTimeTv'", TextView.class);
    // shopcart has a click method but no field, so it is found without a cast and is stored only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.shopcart, "method 'onClick'");
    shopcartView = view;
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
    // A second unbind lands here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views it bound.
    target.myorderDetailsStatusTv = null;
    target.myorderDetailsProgressTv = null;
    target.myorderDetailsTimeTv = null;
    target.myorderDetailsLookProgress = null;
    target.myorderDetailsShopNameTv = null;
    target.myorderDetailsGoodsLv = null;
    target.myorderDetailsGoodsPrices = null;
    target.myorderDetailsOtherPrices = null;
    target.myorderDetailsOrderPrices = null;
    target.myorderDetailsPaymentTv = null;
    target.myorderDetailsPaymentPricesTv = null;
    target.myorderDetailsPaidPricesTv = null;
    target.myorderDetailsPayInfoTv = null;
    target.myorderDetailsBillInfoTv = null;
    target.myorderDetailsContract = null;
    target.myorderDetailsBill = null;
    target.myorderDetailsContractTypeTv = null;
    target.myorderDetailsMainInfoTv = null;
    target.myorderDetailsBusinessLicenseTv = null;
    target.myorderDetailsRegisteredAddressTv = null;
    target.myorderDetailsIdTv = null;
    target.myorderDetailsCreateTimeTv = null;
    target.myorderDetailsPayTimeTv = null;
    target.myorderDetailsCommitTimeTv = null;

    // Listeners are detached before the references go, so these views no longer call into target
    // after unbind.
    lookProgressView.setOnClickListener(null);
    lookProgressView = null;
    billView.setOnClickListener(null);
    billView = null;
    shopcartView.setOnClickListener(null);
    shopcartView = null;

    // Cleared last, so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
