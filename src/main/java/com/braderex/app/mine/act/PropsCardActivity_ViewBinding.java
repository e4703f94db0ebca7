/*
 * Binds the GridView with id gv_props_card into PropsCardActivity's gvPropsCard. unbind nulls that
 * field and the target, and it refuses a second call.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class PropsCardActivity_ViewBinding<T extends PropsCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PropsCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This is a GridView, not a ListView, so the lookup fails if gv_props_card is any other view
    // type.
    target.gvPropsCard = Utils.findRequiredViewAsType(source, R.id.gv_props_card, "field 'gvPropsCard'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPropsCard = null;

    this.target = null;
  }
}
