/*
 * Wires `EditInvoiceActivity`'s annotated fields to the views in its layout and routes clicks on
 * the two tab containers to `onViewClicked`. Lookups fail if a required id is missing or has the
 * wrong type. `unbind` clears every field and listener and throws if called again.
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
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class EditInvoiceActivity_ViewBinding<T extends EditInvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so `unbind` can detach the click listeners from both tab containers.
   */
  private View rlCommonInvoiceView;

  private View rlAddedValueTaxView;

  @UiThread
  public EditInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCommonInvoice = Utils.findRequiredViewAsType(source, R.id.tv_common_invoice, "field 'tvCommonInvoice'", TextView.class);
    target.ivCommonInvoiceLine = Utils.findRequiredViewAsType(source, R.id.iv_common_invoice_line, "field 'ivCommonInvoiceLine'", ImageView.class);
    // This one lookup fills `rlCommonInvoice` and also receives the debounced listener that
    // forwards to `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.rl_common_invoice, "field 'rlCommonInvoice' and method 'onViewClicked'");
    target.rlCommonInvoice = Utils.castView(view, R.id.rl_common_invoice, "field 'rlCommonInvoice'", RelativeLayout.class);
    rlCommonInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddedValueTax = Utils.findRequiredViewAsType(source, R.id.tv_added_value_tax, "field 'tvAddedValueTax'", TextView.class);
    target.ivTvAddedValueTaxLine = Utils.findRequiredViewAsType(source, R.id.iv_tv_added_value_tax_line, "field 'ivTvAddedValueTaxLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_added_value_tax, "field 'rlAddedValueTax' and method 'onViewClicked'");
    target.rlAddedValueTax = Utils.castView(view, R.id.rl_added_value_tax, "field 'rlAddedValueTax'", RelativeLayout.class);
    rlAddedValueTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvpEditInvoice = Utils.findRequiredViewAsType(source, R.id.nsvp_edit_invoice, "field 'nsvpEditInvoice'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second `unbind` call, which would otherwise fail on the already-nulled
    // container fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommonInvoice = null;
    target.ivCommonInvoiceLine = null;
    target.rlCommonInvoice = null;
    target.tvAddedValueTax = null;
    target.ivTvAddedValueTaxLine = null;
    target.rlAddedValueTax = null;
    target.nsvpEditInvoice = null;

    // The listeners are removed before the fields are dropped, so the containers no longer call
    // back into the activity.
    rlCommonInvoiceView.setOnClickListener(null);
    rlCommonInvoiceView = null;
    rlAddedValueTaxView.setOnClickListener(null);
    rlAddedValueTaxView = null;

    this.target = null;
  }
}
