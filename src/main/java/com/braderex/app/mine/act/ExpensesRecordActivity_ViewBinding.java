/*
 * Binds ExpensesRecordActivity's two pull-to-refresh lists, one for month records and one for year
 * records. Clicks on the views rb_expenses_record_one and rb_expenses_record_two both go to the
 * activity's onClick(View), which has to tell them apart by the view it is given. unbind clears
 * the list fields and detaches both listeners, and it may be called only once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ExpensesRecordActivity_ViewBinding<T extends ExpensesRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind. The activity has no fields for these two clicked views.
   */
  private View rbOneView;
  private View rbTwoView;

  @UiThread
  public ExpensesRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvRecordMonth = Utils.findRequiredViewAsType(source, R.id.lv_expenses_record_month, "field 'lvRecordMonth'", PullToRefreshListView.class);
    target.lvRecordYear = Utils.findRequiredViewAsType(source, R.id.lv_expenses_record_year, "field 'lvRecordYear'", PullToRefreshListView.class);
    // The description names only a method, because this view is needed only as a click source and
    // is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.rb_expenses_record_one, "method 'onClick'");
    rbOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_expenses_record_two, "method 'onClick'");
    rbTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check comes before any clearing, so a second call fails without touching the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRecordMonth = null;
    target.lvRecordYear = null;

    // The listener is detached before the field is nulled, because afterwards the view could no
    // longer be reached to clear it.
    rbOneView.setOnClickListener(null);
    rbOneView = null;
    rbTwoView.setOnClickListener(null);
    rbTwoView = null;

    this.target = null;
  }
}
