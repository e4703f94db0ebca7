/*
 * Binds InvoiceAddActivity's invoice ViewPager and two RelativeLayout rows, rl_common_invoice and
 * rl_vat_invoice. Clicks on either row go to the activity's onClick(View), which receives the
 * clicked row. The rows are stored both on the activity and in this binder, so unbind can clear
 * the activity's references and also remove the listeners.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class InvoiceAddActivity_ViewBinding<T extends InvoiceAddActivity> implements Unbinder {
  protected T target;

  /**
   * These duplicate the activity's rlCommonInvoice and rlVatInvoice, because unbind nulls the
   * activity fields before it detaches the listeners.
   */
  private View viewRlCommonInvoice;

  private View viewRlVatInvoice;

  @UiThread
  public InvoiceAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpInvoice = Utils.findRequiredViewAsType(source, R.id.vp_invoice, "field 'vpInvoice'", ViewPager.class);
    // The description mentions both the field and the method, so a failed lookup reports both uses
    // of the id.
    view = Utils.findRequiredView(source, R.id.rl_common_invoice, "field 'rlCommonInvoice' and method 'onClick'");
    target.rlCommonInvoice = Utils.castView(view, R.id.rl_common_invoice, "field 'rlCommonInvoice'", RelativeLayout.class);
    viewRlCommonInvoice = view;
    // The listener captures target, which is why target is declared final in the constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vat_invoice, "field 'rlVatInvoice' and method 'onClick'");
    target.rlVatInvoice = Utils.castView(view, R.id.rl_vat_invoice, "field 'rlVatInvoice'", RelativeLayout.class);
    viewRlVatInvoice = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpInvoice = null;
    target.rlCommonInvoice = null;
    target.rlVatInvoice = null;

    // This runs after the activity fields are nulled, so it relies on the binder's own copies of
    // the rows.
    viewRlCommonInvoice.setOnClickListener(null);
    viewRlCommonInvoice = null;
    viewRlVatInvoice.setOnClickListener(null);
    viewRlVatInvoice = null;

    this.target = null;
  }
}
