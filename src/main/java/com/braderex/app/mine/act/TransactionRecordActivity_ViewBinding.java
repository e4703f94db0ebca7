/*
 * Binds the PullToRefreshListView with id lv_transaction_record into TransactionRecordActivity's
 * lvRecord. unbind nulls that field and the target, and a repeated call throws.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TransactionRecordActivity_ViewBinding<T extends TransactionRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must hold a PullToRefreshListView under this id, because the typed lookup rejects
    // a plain ListView.
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_transaction_record, "field 'lvRecord'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRecord = null;

    this.target = null;
  }
}
