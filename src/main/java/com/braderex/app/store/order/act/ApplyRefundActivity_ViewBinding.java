/*
 * Connects an ApplyRefundActivity to its inflated layout. The constructor finds the edit text,
 * counter and confirm view by id in source, stores them in the activity's fields and routes
 * debounced clicks on the confirm view to onClick. unbind clears those fields and the listener. It
 * may run only once, because a second call throws IllegalStateException.
 */
package com.braderex.app.store.order.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm view so that unbind can detach its click listener after the activity's field
   * has been nulled.
   */
  private View view2131690543;

  @UiThread
  public ApplyRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.applyRefundEt = Utils.findRequiredViewAsType(source, R.id.apply_refund_et, "field 'applyRefundEt'", EditText.class);
    target.applyRefundWordsNumber = Utils.findRequiredViewAsType(source, R.id.apply_refund_words_number, "field 'applyRefundWordsNumber'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.apply_refund_sure_tv, "field 'applyRefundSureTv' and method 'onClick'");
    target.applyRefundSureTv = Utils.castView(view, R.id.apply_refund_sure_tv, "field 'applyRefundSureTv'", TextView.class);
    view2131690543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.applyRefundEt = null;
    target.applyRefundWordsNumber = null;
    target.applyRefundSureTv = null;

    // Detaching the listener stops a late click from calling onClick on an activity whose views
    // are already cleared.
    view2131690543.setOnClickListener(null);
    view2131690543 = null;

    this.target = null;
  }
}
