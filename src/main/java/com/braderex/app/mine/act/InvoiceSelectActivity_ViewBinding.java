/*
 * Connects InvoiceSelectActivity's annotated fields and click handlers to the inflated layout, and
 * undoes this on unbind. The constructor finds each required view by id, casts it into the
 * target's field, and keeps the three clickable views so their listeners can be removed later.
 * Clicks go through DebouncingOnClickListener. unbind nulls every field and listener and may run
 * only once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class InvoiceSelectActivity_ViewBinding<T extends InvoiceSelectActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings are already
   * cleared.
   */
  protected T target;

  private View headSelView;

  private View addressSelView;

  private View sureView;

  @UiThread
  public InvoiceSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_invoicesel_head_sel, "field 'tvHeadSel' and method 'onClick'");
    target.tvHeadSel = Utils.castView(view, R.id.tv_invoicesel_head_sel, "field 'tvHeadSel'", TextView.class);
    headSelView = view;
    // Forwards to onClick(View), whose switch opens the head picker for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoicesel_address_sel, "field 'tvAddressSel' and method 'onClick'");
    target.tvAddressSel = Utils.castView(view, R.id.tv_invoicesel_address_sel, "field 'tvAddressSel'", TextView.class);
    addressSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sure button has two handlers bound to it, so its single listener calls both of them in
    // order.
    view = Utils.findRequiredView(source, R.id.tv_invoicesel_sure, "field 'tvSure', method 'onClick', and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_invoicesel_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick(View) does nothing for this id; the following onClick() performs the submit.
        target.onClick(p0);
        target.onClick();
      }
    });
    // Display-only views get no listener, so each is found and type-checked in one step.
    target.tvInvoiceHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_invoicesel_head_content, "field 'tvInvoiceHeadContent'", TextView.class);
    target.tvAddressContentName = Utils.findRequiredViewAsType(source, R.id.tv_invoicesel_address_content_name, "field 'tvAddressContentName'", TextView.class);
    target.tvAddressContentAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoicesel_address_content_address, "field 'tvAddressContentAddress'", TextView.class);
    target.tvAddressContentMoblie = Utils.findRequiredViewAsType(source, R.id.tv_invoicesel_address_content_moblie, "field 'tvAddressContentMoblie'", TextView.class);
    target.tvInvoiceHeadContentTag = Utils.findRequiredViewAsType(source, R.id.tv_invoicesel_head_content_tag, "field 'tvInvoiceHeadContentTag'", TextView.class);
    target.llInvoiceHeadContent = Utils.findRequiredViewAsType(source, R.id.ll_invoicesel_head_content, "field 'llInvoiceHeadContent'", PercentLinearLayout.class);
    target.llAddressContentName = Utils.findRequiredViewAsType(source, R.id.ll_invoicesel_address_content_name, "field 'llAddressContentName'", PercentLinearLayout.class);
    target.llAddressContentAddress = Utils.findRequiredViewAsType(source, R.id.ll_invoicesel_address_content_address, "field 'llAddressContentAddress'", PercentLinearLayout.class);
    target.llAddressContentMobile = Utils.findRequiredViewAsType(source, R.id.ll_invoicesel_address_content_moblie, "field 'llAddressContentMobile'", PercentLinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeadSel = null;
    target.tvAddressSel = null;
    target.tvSure = null;
    target.tvInvoiceHeadContent = null;
    target.tvAddressContentName = null;
    target.tvAddressContentAddress = null;
    target.tvAddressContentMoblie = null;
    target.tvInvoiceHeadContentTag = null;
    target.llInvoiceHeadContent = null;
    target.llAddressContentName = null;
    target.llAddressContentAddress = null;
    target.llAddressContentMobile = null;

    // The anonymous listeners capture the target, so removing them stops the views from holding
    // the activity.
    headSelView.setOnClickListener(null);
    headSelView = null;
    addressSelView.setOnClickListener(null);
    addressSelView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
