/*
 * Binds the more-results screen's pull-to-refresh list to the activity's lvMore field and clears
 * it again on unbind, which may run only once.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class SearchMoreActivity_ViewBinding<T extends SearchMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no such id or if the view there is not a PullToRefreshListView.
    target.lvMore = Utils.findRequiredViewAsType(source, R.id.lv_search_more_refresh, "field 'lvMore'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMore = null;

    this.target = null;
  }
}
