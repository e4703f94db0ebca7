/*
 * Binds ExpertListFragment's pull-to-refresh grid field from a given view tree and releases it
 * again.
 */
package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.braderex.app.R;

public class ExpertListFragment_ViewBinding<T extends ExpertListFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if fragment_expertlist_gv is missing from source or is not a
   * PullToRefreshGridView.
   */
  @UiThread
  public ExpertListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentExpertlistGv = Utils.findRequiredViewAsType(source, R.id.fragment_expertlist_gv, "field 'fragmentExpertlistGv'", PullToRefreshGridView.class);
  }

  /**
   * Nulls the field and drops target, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentExpertlistGv = null;

    this.target = null;
  }
}
