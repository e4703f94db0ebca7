/*
 * Binds and releases the RecyclerView and PullToRefreshScrollView fields of a PictureListFragment.
 * The constructor looks each view up by id in source and stores it on target, and unbind clears
 * both and drops target.
 */
package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;

public class PictureListFragment_ViewBinding<T extends PictureListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PictureListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the text
    // names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_picturelist, "field 'mRecyclerView'", RecyclerView.class);
    target.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.svInfo = null;

    this.target = null;
  }
}
