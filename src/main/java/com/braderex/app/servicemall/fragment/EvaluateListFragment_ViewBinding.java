/*
 * Binds EvaluateListFragment's pull-to-refresh list and no-data view by id, and releases them in
 * unbind.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class EvaluateListFragment_ViewBinding<T extends EvaluateListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'refreshListView'", PullToRefreshListView.class);
    // noDataView is looked up as a plain View, so any widget type works for view_nodata, but the
    // id must exist.
    target.noDataView = Utils.findRequiredView(source, R.id.view_nodata, "field 'noDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshListView = null;
    target.noDataView = null;

    this.target = null;
  }
}
