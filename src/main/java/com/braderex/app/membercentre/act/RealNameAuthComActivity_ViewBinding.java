/*
 * Binds RealNameAuthComActivity's title, the phone and name inputs, the license input, the upload
 * list and the submit button. Both the submit button and the back image forward their clicks, with
 * the clicked view, to onClick(View). The back image has no field in the activity, so the private
 * view field is its only reference. unbind nulls the seven activity fields, then detaches both
 * listeners, then clears the target.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.kdlibrary.View.NoScrollListView;
import set.view.AccountTextView;

/**
 * Binds one RealNameAuthComActivity. Construct once on the UI thread, and unbind once.
 */
public class RealNameAuthComActivity_ViewBinding<T extends RealNameAuthComActivity> implements Unbinder {
  protected T target;

  /**
   * view2131700500 holds the submit button and view2131700501 holds the back image. Both are used
   * only to remove listeners in unbind.
   */
  private View view2131700500;

  private View view2131700501;

  @UiThread
  public RealNameAuthComActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The phone field must be an AccountTextView, and the three text inputs below must be
    // ContainNoEmojiEditText, or the lookup throws IllegalStateException.
    target.etContractPhone = Utils.findRequiredViewAsType(source, R.id.et_contract_phone, "field 'etContractPhone'", AccountTextView.class);
    target.etAuthCompanyName = Utils.findRequiredViewAsType(source, R.id.et_auth_company_name, "field 'etAuthCompanyName'", ContainNoEmojiEditText.class);
    target.etAuthPersonName = Utils.findRequiredViewAsType(source, R.id.et_auth_person_name, "field 'etAuthPersonName'", ContainNoEmojiEditText.class);
    target.etAuthCompanyBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_auth_company_business_license, "field 'etAuthCompanyBusinessLicense'", ContainNoEmojiEditText.class);
    // The upload list is a NoScrollListView bound under the field name gvUpLoad.
    target.gvUpLoad = Utils.findRequiredViewAsType(source, R.id.gv_upload, "field 'gvUpLoad'", NoScrollListView.class);
    // The submit button is stored in the activity field named tv_submit, and its clicks go to
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131700500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound here; no activity field receives the back image. The lookup still
    // throws if iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // This is the only reference to the back image, so unbind depends on it to detach the
    // listener.
    view2131700501 = view;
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
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeadTitle = null;
    target.etContractPhone = null;
    target.etAuthCompanyName = null;
    target.etAuthPersonName = null;
    target.etAuthCompanyBusinessLicense = null;
    target.gvUpLoad = null;
    target.tv_submit = null;

    // Both listeners are removed so the views no longer hold the anonymous instances that capture
    // the activity.
    view2131700500.setOnClickListener(null);
    view2131700500 = null;
    view2131700501.setOnClickListener(null);
    view2131700501 = null;

    this.target = null;
  }
}
