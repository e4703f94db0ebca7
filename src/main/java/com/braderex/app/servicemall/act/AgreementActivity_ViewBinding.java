/*
 * Connects AgreementActivity's annotated fields to views found by id in source. Clicks on
 * hetong_type go to target.onClick through a DebouncingOnClickListener, which suppresses rapid
 * repeat clicks. unbind may run only once: it nulls the four fields, removes the click listener
 * and clears target. A second call throws IllegalStateException.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import member.view.MyWebView;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  private View view2131691337;

  @UiThread
  public AgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in source. The description string names the field
    // and the method for that failure message.
    view = Utils.findRequiredView(source, R.id.hetong_type, "field 'hetongType' and method 'onClick'");
    target.hetongType = Utils.castView(view, R.id.hetong_type, "field 'hetongType'", TextView.class);
    // Kept so that unbind can remove the click listener from this view.
    view2131691337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderlistWebview = Utils.findRequiredViewAsType(source, R.id.orderlist_webview, "field 'orderlistWebview'", MyWebView.class);
    target.llnoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llnoData'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hetongType = null;
    target.orderlistWebview = null;
    target.llnoData = null;
    target.llData = null;

    view2131691337.setOnClickListener(null);
    view2131691337 = null;

    this.target = null;
  }
}
