/*
 * Butter Knife binding that finds the three ViewStubs of MapSortListActivity in the source view
 * and stores them in its fields; unbind clears those fields and the target reference.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

// Generated code from Butter Knife. Do not modify!
public class MapSortListActivity_ViewBinding<T extends MapSortListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapSortListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another type, so the layout must
    // contain all three stubs even though only one is inflated.
    target.vsMapSortLv = Utils.findRequiredViewAsType(source, R.id.vs_map_sort_lv, "field 'vsMapSortLv'", ViewStub.class);
    target.vsMapSortGv = Utils.findRequiredViewAsType(source, R.id.vs_map_sort_gv, "field 'vsMapSortGv'", ViewStub.class);
    target.vsMapSortRv = Utils.findRequiredViewAsType(source, R.id.vs_map_sort_rv, "field 'vsMapSortRv'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsMapSortLv = null;
    target.vsMapSortGv = null;
    target.vsMapSortRv = null;

    this.target = null;
  }
}
