/*
 * Binds the PullToRefreshListView with id lv_recharge_notes into RechargeNotesActivity's lvNotes.
 * unbind nulls that field and the target, and a second call throws.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RechargeNotesActivity_ViewBinding<T extends RechargeNotesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeNotesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view must be the pull-to-refresh wrapper type, not a plain ListView, or the typed lookup
    // fails.
    target.lvNotes = Utils.findRequiredViewAsType(source, R.id.lv_recharge_notes, "field 'lvNotes'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvNotes = null;

    this.target = null;
  }
}
