/*
 * Binds the fragment's pull-to-refresh list to the ll_mineinfo_content view of the source view.
 * The lookup is required, so a missing id or a view of another type makes the constructor fail.
 * unbind clears the field and the target, and throws if it is called twice.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MineInfoBkFragment_ViewBinding<T extends MineInfoBkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineInfoBkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llMineinfoContent = Utils.findRequiredViewAsType(source, R.id.ll_mineinfo_content, "field 'llMineinfoContent'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMineinfoContent = null;

    this.target = null;
  }
}
