/*
 * Connects InvoiceSelectSureActivity's confirm button and list view to the inflated layout and
 * clears them on unbind. The confirm button's debounced listener calls the no-argument onClick.
 * The list view gets no listener here, because the activity sets its item listener itself in init.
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
import com.braderex.kdlibrary.View.NoScrollListView;

public class InvoiceSelectSureActivity_ViewBinding<T extends InvoiceSelectSureActivity> implements Unbinder {
  protected T target;

  private View sureView;

  @UiThread
  public InvoiceSelectSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_invoiceselsure_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_invoiceselsure_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Must be bound before init runs, since init sets the adapter and item listener on it.
    target.lvInvoiceSelList = Utils.findRequiredViewAsType(source, R.id.lv_invoicesel_sure_list, "field 'lvInvoiceSelList'", NoScrollListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSure = null;
    target.lvInvoiceSelList = null;

    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
