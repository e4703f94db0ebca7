/*
 * Wires MySaleOrderDetailsActivity's annotated view fields to views found by id under a source
 * view, and clears them on unbind. The constructor runs one required lookup per field, twenty-one
 * in all: twenty TextViews and one ImageView, each cast to the field's declared type. unbind first
 * checks that the binding is still live, then nulls the same twenty-one fields, and last drops its
 * target. That final step makes any further unbind call throw. A field added to the activity with
 * @BindView needs a matching line in both the constructor and unbind, or it will stay unset or
 * keep its view after unbinding.
 */
package com.braderex.app.store.manage.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class MySaleOrderDetailsActivity_ViewBinding<T extends MySaleOrderDetailsActivity> implements Unbinder {
  /**
   * Serves as the binding's live flag: non-null between construction and unbind, null afterwards.
   */
  protected T target;

  @UiThread
  public MySaleOrderDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup, so it is already held even if a later lookup throws
    // partway through the constructor.
    this.target = target;

    // Each lookup throws if the id is absent under source or the found view is not of the given
    // class. The quoted field name is used only in that error message.
    target.tvMysaleOrderDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_mysale_order_details_num, "field 'tvMysaleOrderDetailsNum'", TextView.class);
    target.tvMysaleOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_mysale_order_details_status, "field 'tvMysaleOrderDetailsStatus'", TextView.class);
    target.tvMysaleOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_mysale_order_details_type, "field 'tvMysaleOrderDetailsType'", TextView.class);
    target.tvMysaleOrderDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_mysale_order_details_time, "field 'tvMysaleOrderDetailsTime'", TextView.class);
    // The one lookup cast to ImageView instead of TextView; it must agree with the field's
    // declared type in the activity.
    target.mysaleOrderDetailsIv = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_iv, "field 'mysaleOrderDetailsIv'", ImageView.class);
    target.mysaleOrderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_title, "field 'mysaleOrderDetailsTitle'", TextView.class);
    target.mysaleOrderDetailsPrice = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_price, "field 'mysaleOrderDetailsPrice'", TextView.class);
    target.mysaleOrderDetailsQuantity = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_quantity, "field 'mysaleOrderDetailsQuantity'", TextView.class);
    target.mysaleOrderDetailsContent = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_content, "field 'mysaleOrderDetailsContent'", TextView.class);
    target.mysaleOrderDetailsStart = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_start, "field 'mysaleOrderDetailsStart'", TextView.class);
    target.mysaleOrderDetailsEnd = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_end, "field 'mysaleOrderDetailsEnd'", TextView.class);
    target.mysaleOrderDetailsFirstName = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_first_name, "field 'mysaleOrderDetailsFirstName'", TextView.class);
    target.mysaleOrderDetailsFirstAddress = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_first_address, "field 'mysaleOrderDetailsFirstAddress'", TextView.class);
    target.mysaleOrderDetailsFirstContacts = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_first_contacts, "field 'mysaleOrderDetailsFirstContacts'", TextView.class);
    target.mysaleOrderDetailsFirstPhone = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_first_phone, "field 'mysaleOrderDetailsFirstPhone'", TextView.class);
    target.mysaleOrderDetailsSecondName = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_second_name, "field 'mysaleOrderDetailsSecondName'", TextView.class);
    target.mysaleOrderDetailsSecondAddress = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_second_address, "field 'mysaleOrderDetailsSecondAddress'", TextView.class);
    // The id and field spell "contracts" where the neighbouring first-party lines spell
    // "contacts"; both spellings must stay in step with the layout and the activity field.
    target.mysaleOrderDetailsSecondContracts = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_second_contracts, "field 'mysaleOrderDetailsSecondContracts'", TextView.class);
    target.mysaleOrderDetailsSecondPhone = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_second_phone, "field 'mysaleOrderDetailsSecondPhone'", TextView.class);
    target.mysaleOrderDetailsMessage = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_message, "field 'mysaleOrderDetailsMessage'", TextView.class);
    target.mysaleOrderDetailsInvoice = Utils.findRequiredViewAsType(source, R.id.mysale_order_details_invoice, "field 'mysaleOrderDetailsInvoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here with IllegalStateException instead of clearing already-null
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were bound, so each constructor line has a
    // matching line here.
    target.tvMysaleOrderDetailsNum = null;
    target.tvMysaleOrderDetailsStatus = null;
    target.tvMysaleOrderDetailsType = null;
    target.tvMysaleOrderDetailsTime = null;
    target.mysaleOrderDetailsIv = null;
    target.mysaleOrderDetailsTitle = null;
    target.mysaleOrderDetailsPrice = null;
    target.mysaleOrderDetailsQuantity = null;
    target.mysaleOrderDetailsContent = null;
    target.mysaleOrderDetailsStart = null;
    target.mysaleOrderDetailsEnd = null;
    target.mysaleOrderDetailsFirstName = null;
    target.mysaleOrderDetailsFirstAddress = null;
    target.mysaleOrderDetailsFirstContacts = null;
    target.mysaleOrderDetailsFirstPhone = null;
    target.mysaleOrderDetailsSecondName = null;
    target.mysaleOrderDetailsSecondAddress = null;
    target.mysaleOrderDetailsSecondContracts = null;
    target.mysaleOrderDetailsSecondPhone = null;
    target.mysaleOrderDetailsMessage = null;
    target.mysaleOrderDetailsInvoice = null;

    // Cleared last, so the null check above can reject any later unbind call.
    this.target = null;
  }
}
