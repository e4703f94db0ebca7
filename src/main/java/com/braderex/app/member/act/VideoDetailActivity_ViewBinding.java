/*
 * Binds VideoDetailActivity's WebView field from the layout and clears it on unbind. A second
 * unbind throws.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The WebView is the view with id wv_customer_service. If it is missing or is not a WebView,
    // IllegalStateException is thrown.
    target.wvVideoDetail = Utils.findRequiredViewAsType(source, R.id.wv_customer_service, "field 'wvVideoDetail'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvVideoDetail = null;

    this.target = null;
  }
}
