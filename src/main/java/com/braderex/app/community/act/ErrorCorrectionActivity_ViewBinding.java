/*
 * Wires the views of an error-correction screen into fields of the given ErrorCorrectionActivity
 * and routes clicks on three of them to its onClick method. The constructor looks up each view in
 * the source hierarchy by id and casts it to the field's type. For the clickable ones, it also
 * keeps a reference in a private field and attaches a debouncing listener. unbind must run once,
 * after construction: it nulls the target's view fields, detaches the three listeners and drops
 * the target, and a second call throws.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import set.view.ContainsEmojiEditText;

public class ErrorCorrectionActivity_ViewBinding<T extends ErrorCorrectionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the get-code button so unbind can remove its listener; the next two fields do the same
   * for the submit button and the back view.
   */
  private View view2131690838;

  private View view2131690841;

  private View view2131690834;

  @UiThread
  public ErrorCorrectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change fails here at bind time.
    target.etErrorContent = Utils.findRequiredViewAsType(source, R.id.et_error_content, "field 'etErrorContent'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_error_getcode, "field 'btnErrorGetCode' and method 'onClick'");
    target.btnErrorGetCode = Utils.castView(view, R.id.btn_error_getcode, "field 'btnErrorGetCode'", Button.class);
    view2131690838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llErrorLoginBlock = Utils.findRequiredViewAsType(source, R.id.ll_error_login_block, "field 'llErrorLoginBlock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_error_submit, "field 'btnErrorSubmit' and method 'onClick'");
    target.btnErrorSubmit = Utils.castView(view, R.id.btn_error_submit, "field 'btnErrorSubmit'", Button.class);
    view2131690841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_error_correction_tel, "field 'etTel'", EditText.class);
    target.etCap = Utils.findRequiredViewAsType(source, R.id.et_error_correction_cap, "field 'etCap'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_error_correction_number, "field 'tvNumber'", TextView.class);
    // This view is bound only for its click, so no target field holds it and unbind has nothing to
    // null for it except the listener.
    view = Utils.findRequiredView(source, R.id.tv_error_correction_back, "method 'onClick'");
    view2131690834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etErrorContent = null;
    target.btnErrorGetCode = null;
    target.llErrorLoginBlock = null;
    target.btnErrorSubmit = null;
    target.etTel = null;
    target.etCap = null;
    target.tvNumber = null;

    // Removing each listener drops the anonymous class's reference to the target held by the view.
    view2131690838.setOnClickListener(null);
    view2131690838 = null;
    view2131690841.setOnClickListener(null);
    view2131690841 = null;
    view2131690834.setOnClickListener(null);
    view2131690834 = null;

    this.target = null;
  }
}
