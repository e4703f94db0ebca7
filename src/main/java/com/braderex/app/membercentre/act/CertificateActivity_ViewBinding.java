/*
 * Binds CertificateActivity's certificate image field to the iv_cert view, and clears it again on
 * unbind.
 */
package com.braderex.app.membercentre.act;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.kdlibrary.utils.ImageUtil;

/**
 * Binds the views of CertificateActivity by id. unbind reverses it.
 */
public class CertificateActivity_ViewBinding<T extends CertificateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no iv_cert view or that view is not an
    // ImageView.
    target.ivCert = Utils.findRequiredViewAsType(source, R.id.iv_cert, "field 'ivCert'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed, because target is nulled at the end of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCert = null;


    this.target = null;
  }
}
