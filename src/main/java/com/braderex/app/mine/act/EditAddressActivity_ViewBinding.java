/*
 * Wires EditAddressActivity's title, name, phone and detailed-address fields and its area label to
 * their views. Clicks on the views with ids tv_edit_receive_userarea, iv_back and tv_confirm all
 * go to the activity's single onClick(View), which receives the clicked view and must branch on
 * it. Each clicked view is kept here so unbind can detach its listener before it nulls the
 * activity's fields and its own target.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the clicked views only so unbind can remove their listeners. The iv_back and
   * tv_confirm views are never stored on the activity itself.
   */
  private View view2131689751;

  private View view2131690350;

  private View view2131690815;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleInfo'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_username, "field 'etUserName'", EditText.class);
    target.etUserMoblie = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_usermoblie, "field 'etUserMoblie'", EditText.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_useraddress, "field 'etDetailsAddress'", EditText.class);
    // One lookup serves both the field and the click handler: findRequiredView fetches the view,
    // and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_edit_receive_userarea, "field 'tvUserArea' and method 'onClick'");
    target.tvUserArea = Utils.castView(view, R.id.tv_edit_receive_userarea, "field 'tvUserArea'", TextView.class);
    view2131690815 = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // been processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131690350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleInfo = null;
    target.etUserName = null;
    target.etUserMoblie = null;
    target.etDetailsAddress = null;
    target.tvUserArea = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer keep the activity reachable after unbind.
    view2131690815.setOnClickListener(null);
    view2131690815 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131690350.setOnClickListener(null);
    view2131690350 = null;

    this.target = null;
  }
}
