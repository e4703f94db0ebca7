/*
 * Binds four views of TransEvaluateActivity to its fields by id and type, and no click listeners
 * are attached. unbind nulls those fields and then the target. That makes a second unbind call
 * throw.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyListViewDomain;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class TransEvaluateActivity_ViewBinding<T extends TransEvaluateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransEvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so the activity's fields are
    // all non-null once the constructor returns.
    target.mGoValuate = Utils.findRequiredViewAsType(source, R.id.tv_goevaluate, "field 'mGoValuate'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", MyListViewDomain.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", PercentRelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This check is the only guard against a double unbind. The target is cleared at the end of
    // the method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoValuate = null;
    target.mListview = null;
    target.refreshView = null;
    target.llNoData = null;

    this.target = null;
  }
}
