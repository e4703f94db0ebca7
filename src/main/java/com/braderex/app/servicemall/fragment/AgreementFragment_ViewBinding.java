/*
 * Binds orderlistWebview from the inflated view by its id and clears it again on unbind. The
 * constructor fails when that view is missing or is not a MyWebView. unbind works once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import member.view.MyWebView;

public class AgreementFragment_ViewBinding<T extends AgreementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderlistWebview = Utils.findRequiredViewAsType(source, R.id.orderlist_webview, "field 'orderlistWebview'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderlistWebview = null;

    this.target = null;
  }
}
