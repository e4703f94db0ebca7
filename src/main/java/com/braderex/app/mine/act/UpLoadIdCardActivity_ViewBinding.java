/*
 * Connects UpLoadIdCardActivity's annotated fields to views found under the given source view and
 * routes submit clicks to onClick. The constructor looks up each required view by id and type and
 * keeps the submit view, so unbind can detach its listener. unbind nulls each bound field and may
 * run only once per binding.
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
import com.braderex.kdlibrary.View.NoScrollGridView;

public class UpLoadIdCardActivity_ViewBinding<T extends UpLoadIdCardActivity> implements Unbinder {
  protected T target;

  private View view2131691762;

  @UiThread
  public UpLoadIdCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_upload_papers, "field 'gvContent'", NoScrollGridView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_upload_papers_require, "field 'tvRequire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_papers_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_upload_papers_submit, "field 'tvSubmit'", TextView.class);
    view2131691762 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling the activity's onClick,
    // which validates and posts the slots.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvContent = null;
    target.tvRequire = null;
    target.tvSubmit = null;

    // The stored submit view is the only way to remove the listener here, since target's own field
    // has just been nulled.
    view2131691762.setOnClickListener(null);
    view2131691762 = null;

    this.target = null;
  }
}
