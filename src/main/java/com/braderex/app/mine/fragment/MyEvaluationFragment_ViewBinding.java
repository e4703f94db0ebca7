/*
 * Stores the source view's ll_mineinfo_content list in the fragment's prtContent field;
 * MineInfoBkFragment's binding uses the same id. unbind nulls that field and the target, and since
 * target is then null, a second unbind throws IllegalStateException.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyEvaluationFragment_ViewBinding<T extends MyEvaluationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyEvaluationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a PullToRefreshListView.
    target.prtContent = Utils.findRequiredViewAsType(source, R.id.ll_mineinfo_content, "field 'prtContent'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prtContent = null;

    this.target = null;
  }
}
