/*
 * Binds the invoice screen's ten views into its activity fields and releases them again. The
 * constructor looks up each view by id in the given source view and casts it to the field's type.
 * unbind later nulls those same fields and drops the target, so the two must run in that order and
 * unbind only once.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class FaPiaoInfActivity_ViewBinding<T extends FaPiaoInfActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FaPiaoInfActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name is used only in that error message.
    target.fapiaoInfClick = Utils.findRequiredViewAsType(source, R.id.fapiaoinf_click, "field 'fapiaoInfClick'", LinearLayout.class);
    target.fapiaoAddress = Utils.findRequiredViewAsType(source, R.id.fapiao_address, "field 'fapiaoAddress'", LinearLayout.class);
    target.fapiaoType = Utils.findRequiredViewAsType(source, R.id.fapiao_type, "field 'fapiaoType'", TextView.class);
    target.fapiaoTitle = Utils.findRequiredViewAsType(source, R.id.fapiao_title, "field 'fapiaoTitle'", TextView.class);
    target.fapiaoPrice = Utils.findRequiredViewAsType(source, R.id.fapiao_price, "field 'fapiaoPrice'", TextView.class);
    target.fapiaoAddressName = Utils.findRequiredViewAsType(source, R.id.fapiao_addressname, "field 'fapiaoAddressName'", TextView.class);
    target.fapiaoContentaddress = Utils.findRequiredViewAsType(source, R.id.fapiao_contentaddress, "field 'fapiaoContentaddress'", TextView.class);
    target.fapiaoNumber = Utils.findRequiredViewAsType(source, R.id.fapiao_number, "field 'fapiaoNumber'", TextView.class);
    target.fapiao_detail = Utils.findRequiredViewAsType(source, R.id.fapiao_detail, "field 'fapiao_detail'", LinearLayout.class);
    target.fapiao_address_detail = Utils.findRequiredViewAsType(source, R.id.fapiao_address_detail, "field 'fapiao_address_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fapiaoInfClick = null;
    target.fapiaoAddress = null;
    target.fapiaoType = null;
    target.fapiaoTitle = null;
    target.fapiaoPrice = null;
    target.fapiaoAddressName = null;
    target.fapiaoContentaddress = null;
    target.fapiaoNumber = null;
    target.fapiao_detail = null;
    target.fapiao_address_detail = null;

    // Clearing the reference marks this binding as spent and lets the activity be garbage
    // collected.
    this.target = null;
  }
}
