/*
 * Ties the fragment's view to its field for the life of one view: the constructor runs once that
 * view exists, unbind runs once when it goes away, both on the UI thread, and target is the only
 * state linking the two calls.
 */
package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Butter Knife binding: it sets shopChannelLl from the fragment's view and clears it again on
 * unbind.
 */
public class ShopChannelFragment_ViewBinding<T extends ShopChannelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopChannelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks shop_channel_ll or it is not a LinearLayout, so a
    // layout change fails at once.
    target.shopChannelLl = Utils.findRequiredViewAsType(source, R.id.shop_channel_ll, "field 'shopChannelLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopChannelLl = null;

    this.target = null;
  }
}
