/*
 * Connects InvoiceVatFragment's fields to views found by id in the given root, and routes clicks
 * on the save view to onClick through a debouncing listener. unbind clears every bound field,
 * detaches the click listener and drops the fragment reference; calling it a second time throws
 * IllegalStateException. A missing view or one of the wrong type makes the constructor fail inside
 * the Utils lookups.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;

public class InvoiceVatFragment_ViewBinding<T extends InvoiceVatFragment> implements Unbinder {
  protected T target;

  private View tvSaveView;

  @UiThread
  public InvoiceVatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gvInvoicePepars = Utils.findRequiredViewAsType(source, R.id.gv_edit_invoice_info, "field 'gvInvoicePepars'", NoScrollGridView.class);
    // The save view is looked up once and serves both as tvSave and as the click source; it is
    // also kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_invoice_vat_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_edit_invoice_vat_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Debouncing filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_vat_register_address, "field 'etRegisterAddress'", EditText.class);
    target.etContactMobile = Utils.findRequiredViewAsType(source, R.id.et_invoice_vat_contact_mobile, "field 'etContactMobile'", EditText.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_invoice_vat_open_bank, "field 'etOpenBank'", EditText.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_invoice_vat_open_account, "field 'etOpenAccount'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_invoice_vat_company_name, "field 'etCompanyName'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_invoice_vat_license, "field 'etLicense'", EditText.class);
    target.etTaxRegisterNum = Utils.findRequiredViewAsType(source, R.id.et_invoice_vat_taxregister_num, "field 'etTaxRegisterNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvInvoicePepars = null;
    target.tvSave = null;
    target.etRegisterAddress = null;
    target.etContactMobile = null;
    target.etOpenBank = null;
    target.etOpenAccount = null;
    target.etCompanyName = null;
    target.etLicense = null;
    target.etTaxRegisterNum = null;

    // Removing the listener releases its hold on the fragment through the captured target.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
