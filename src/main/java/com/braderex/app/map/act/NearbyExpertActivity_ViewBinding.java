/*
 * Butter Knife binding with one required field: the constructor finds the ListView by id and
 * stores it in target.lvExpert, and unbind nulls it and clears the target, so a second call
 * throws.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

// Generated code from Butter Knife. Do not modify!
public class NearbyExpertActivity_ViewBinding<T extends NearbyExpertActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyExpertActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvExpert = Utils.findRequiredViewAsType(source, R.id.lv_nearby_expert, "field 'lvExpert'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners are attached here, so nulling the field is all the cleanup needed.
    target.lvExpert = null;

    this.target = null;
  }
}
