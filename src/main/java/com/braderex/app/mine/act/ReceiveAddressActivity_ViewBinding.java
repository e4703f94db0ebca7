/*
 * The activity's handler takes no arguments, so this binder calls onClick() without the clicked
 * view. It stores the add row twice, once on the activity and once in addView, because unbind
 * clears the activity's field before it detaches the listener through addView. Any missing or
 * mistyped view makes binding fail, and unbind runs only once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the address list, the add button, the no-address label and the scroll view of
 * ReceiveAddressActivity and routes the add button's click to it.
 */
public class ReceiveAddressActivity_ViewBinding<T extends ReceiveAddressActivity> implements Unbinder {
  protected T target;

  /**
   * This is the add row again, kept here so unbind can remove its listener.
   */
  private View addView;

  @UiThread
  public ReceiveAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.lv_receive_address, "field 'lvReceiveAddress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_receive_address_add, "field 'rlReceiveAddressAdd' and method 'onClick'");
    target.rlReceiveAddressAdd = Utils.castView(view, R.id.rl_receive_address_add, "field 'rlReceiveAddressAdd'", RelativeLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click view is dropped, because the activity's onClick takes no parameter and only
        // this one view routes to it.
        target.onClick();
      }
    });
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    // The scroll view and the no-address label are looked up after the listener is set, so a
    // failure here leaves that listener attached.
    target.llSv = Utils.findRequiredViewAsType(source, R.id.ll_sv, "field 'llSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");

    target.lvReceiveAddress = null;
    target.rlReceiveAddressAdd = null;
    target.tvNoAddress = null;
    target.llSv = null;

    // This runs after rlReceiveAddressAdd is nulled, which is why the separate addView reference
    // is needed.
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
