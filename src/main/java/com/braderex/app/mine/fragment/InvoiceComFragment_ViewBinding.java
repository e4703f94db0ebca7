/*
 * Connects an InvoiceComFragment to its layout. The constructor finds the title input and the save
 * button in the source view, stores them in the fragment's fields and sends save taps to the
 * fragment's onClick. unbind undoes this once: it nulls the fields, removes the listener and drops
 * the target, and a second call throws.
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

public class InvoiceComFragment_ViewBinding<T extends InvoiceComFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still remove the listener after the fragment's own tvSave field has
   * been nulled.
   */
  private View viewTvSave;

  @UiThread
  public InvoiceComFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_edit_invoice_com_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_invoice_com_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_edit_invoice_com_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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

    target.etTitle = null;
    target.tvSave = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    this.target = null;
  }
}
