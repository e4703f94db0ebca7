/*
 * Binds the fragment's single list view to target.locationLv and clears it again on unbind.
 */
package com.braderex.app.membercentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

// Generated code from Butter Knife. Do not modify!
public class LocalAddressFragment_ViewBinding<T extends LocalAddressFragment> implements Unbinder {
  protected T target;

  /**
   * Throws IllegalStateException at bind time if location_lv is missing from source or is not a
   * ListView.
   */
  @UiThread
  public LocalAddressFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.locationLv = Utils.findRequiredViewAsType(source, R.id.location_lv, "field 'locationLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationLv = null;

    this.target = null;
  }
}
