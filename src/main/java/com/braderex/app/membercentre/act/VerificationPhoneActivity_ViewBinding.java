/*
 * The constructor fills four fields on target and keeps the two clickable views in its own fields.
 * unbind nulls the target fields, detaches both listeners through those copies and clears target,
 * so a second unbind throws.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the phone and code fields of VerificationPhoneActivity and routes the clicks of the submit
 * button and the get-code text to target.onClick.
 */
public class VerificationPhoneActivity_ViewBinding<T extends VerificationPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * unbind has already nulled target.submit when it clears listeners, so it reaches the view
   * through this copy.
   */
  private View viewSubmit;

  private View viewTvGetCode;

  /**
   * Throws IllegalStateException at bind time if any of the four ids is missing from source or has
   * another view type.
   */
  @UiThread
  public VerificationPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMoblie = Utils.findRequiredViewAsType(source, R.id.et_moblie, "field 'etMoblie'", EditText.class);
    target.etCheckedCode = Utils.findRequiredViewAsType(source, R.id.et_checked_code, "field 'etCheckedCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // Shares onClick with submit, so the target must tell the two apart by the view it receives.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoblie = null;
    target.etCheckedCode = null;
    target.submit = null;
    target.tvGetCode = null;

    // The listeners capture target; removing them stops a lingering view from holding on to the
    // activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;

    this.target = null;
  }
}
