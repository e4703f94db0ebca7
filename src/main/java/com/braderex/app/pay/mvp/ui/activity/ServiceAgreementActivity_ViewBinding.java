/*
 * Connects the agreement activity's two view fields to views in its layout, and clears them again
 * on unbind. Both constructors fail at once if a required view is missing or has the wrong type.
 * unbind may be called only once.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held only until unbind, and null means the bindings are cleared.
   */
  private ServiceAgreementActivity target;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    // Using the decor view as the root means the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this call throw, and the quoted field name appears in
    // the error.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitleBar.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.commonTitle = null;
    target.tvServiceContent = null;
  }
}
