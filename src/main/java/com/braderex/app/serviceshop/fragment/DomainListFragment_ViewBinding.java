package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

/**
 * Binds fragmentDomainlistLv from the fragment's root view when constructed. unbind clears the
 * binding and may run only once.
 */
public class DomainListFragment_ViewBinding<T extends DomainListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DomainListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentDomainlistLv = Utils.findRequiredViewAsType(source, R.id.fragment_domainlist_lv, "field 'fragmentDomainlistLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentDomainlistLv = null;

    this.target = null;
  }
}
