/*
 * Binds the views of an order entry details screen into an OrderEntryDetailsActivity and routes
 * clicks on three of them to its onClick. The constructor finds each view by id inside the source
 * view, checks its type and stores it on the target. It also keeps the three clickable views in
 * private fields. unbind reverses this: it nulls the target's view fields, detaches the three
 * listeners and clears the target, so it must run after the constructor and at most once.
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

public class OrderEntryDetailsActivity_ViewBinding<T extends OrderEntryDetailsActivity> implements Unbinder {
  /**
   * The bound screen, set in the constructor and nulled by unbind, which uses null to detect a
   * second call.
   */
  protected T target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the shopcart view
   * has no target field, so this is its only reference.
   */
  private View view2131691078;

  private View view2131691079;

  private View view2131690736;

  @UiThread
  public OrderEntryDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // layout without this id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.order_entry_details_contract, "field 'orderEntryDetailsContract' and method 'onClick'");
    // castView checks that the found view is a Button and names the field in the error if it is
    // not.
    target.orderEntryDetailsContract = Utils.castView(view, R.id.order_entry_details_contract, "field 'orderEntryDetailsContract'", Button.class);
    view2131691078 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending,
    // then passes the view to target.onClick; all three clickable views share that one method, so
    // onClick must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these fields is found and type-checked as a TextView in one call, and none of them
    // gets a listener.
    target.orderEntryDetailsServiceNum = Utils.findRequiredViewAsType(source, R.id.order_entry_details_service_num, "field 'orderEntryDetailsServiceNum'", TextView.class);
    target.orderEntryDetailsOrderStatue = Utils.findRequiredViewAsType(source, R.id.order_entry_details_order_statue, "field 'orderEntryDetailsOrderStatue'", TextView.class);
    target.orderEntryDetailsStatue = Utils.findRequiredViewAsType(source, R.id.order_entry_details_statue, "field 'orderEntryDetailsStatue'", TextView.class);
    target.orderEntryDetailsProgress = Utils.findRequiredViewAsType(source, R.id.order_entry_details_progress, "field 'orderEntryDetailsProgress'", TextView.class);
    target.orderEntryDetailsTime = Utils.findRequiredViewAsType(source, R.id.order_entry_details_time, "field 'orderEntryDetailsTime'", TextView.class);
    target.orderEntryDetailsGoodsPrices = Utils.findRequiredViewAsType(source, R.id.order_entry_details_goods_prices, "field 'orderEntryDetailsGoodsPrices'", TextView.class);
    target.orderEntryDetailsOtherPrices = Utils.findRequiredViewAsType(source, R.id.order_entry_details_other_prices, "field 'orderEntryDetailsOtherPrices'", TextView.class);
    target.orderEntryDetailsOrderPrices = Utils.findRequiredViewAsType(source, R.id.order_entry_details_order_prices, "field 'orderEntryDetailsOrderPrices'", TextView.class);
    target.orderEntryDetailsPayInfoTv = Utils.findRequiredViewAsType(source, R.id.order_entry_details_pay_info_tv, "field 'orderEntryDetailsPayInfoTv'", TextView.class);
    target.orderEntryDetailsContractTypeTv = Utils.findRequiredViewAsType(source, R.id.order_entry_details_contract_type_tv, "field 'orderEntryDetailsContractTypeTv'", TextView.class);
    target.orderEntryDetailsMainInfoTv = Utils.findRequiredViewAsType(source, R.id.order_entry_details_main_info_tv, "field 'orderEntryDetailsMainInfoTv'", TextView.class);
    target.orderEntryDetailsBusinessLicenseTv = Utils.findRequiredViewAsType(source, R.id.order_entry_details_business_license_tv, "field 'orderEntryDetailsBusinessLicenseTv'", TextView.class);
    target.orderEntryDetailsRegisteredAddressTv = Utils.findRequiredViewAsType(source, R.id.order_entry_details_registered_address_tv, "field 'orderEntryDetailsRegisteredAddressTv'", TextView.class);
    target.orderEntryDetailsShopNameTv = Utils.findRequiredViewAsType(source, R.id.order_entry_details_shop_name_tv, "field 'orderEntryDetailsShopNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_entry_details_refund, "field 'orderEntryDetailsRefund' and method 'onClick'");
    target.orderEntryDetailsRefund = Utils.castView(view, R.id.order_entry_details_refund, "field 'orderEntryDetailsRefund'", Button.class);
    view2131691079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click handler; the target stores no field for it.
    view = Utils.findRequiredView(source, R.id.shopcart, "method 'onClick'");
    view2131690736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderEntryDetailsContract = null;
    target.orderEntryDetailsServiceNum = null;
    target.orderEntryDetailsOrderStatue = null;
    target.orderEntryDetailsStatue = null;
    target.orderEntryDetailsProgress = null;
    target.orderEntryDetailsTime = null;
    target.orderEntryDetailsGoodsPrices = null;
    target.orderEntryDetailsOtherPrices = null;
    target.orderEntryDetailsOrderPrices = null;
    target.orderEntryDetailsPayInfoTv = null;
    target.orderEntryDetailsContractTypeTv = null;
    target.orderEntryDetailsMainInfoTv = null;
    target.orderEntryDetailsBusinessLicenseTv = null;
    target.orderEntryDetailsRegisteredAddressTv = null;
    target.orderEntryDetailsShopNameTv = null;
    target.orderEntryDetailsRefund = null;

    // Each anonymous listener holds the target, so removing them keeps the screen from staying
    // reachable through its views.
    view2131691078.setOnClickListener(null);
    view2131691078 = null;
    view2131691079.setOnClickListener(null);
    view2131691079 = null;
    view2131690736.setOnClickListener(null);
    view2131690736 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
