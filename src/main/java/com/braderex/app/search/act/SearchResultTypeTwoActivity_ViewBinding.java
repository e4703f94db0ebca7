/*
 * Wires SearchResultTypeTwoActivity to its layout with Butter Knife. The constructor looks up the
 * six annotated fields and attaches a debouncing click listener to three views, and each listener
 * forwards the click to target.onClick. unbind detaches those listeners and nulls the fields, so
 * the constructor must run before unbind, and unbind can succeed only once.
 */
package com.braderex.app.search.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class SearchResultTypeTwoActivity_ViewBinding<T extends SearchResultTypeTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Only the views given listeners are kept, so that unbind can detach them.
   */
  private View view2131691201;

  private View view2131691199;

  private View view2131691200;

  @UiThread
  public SearchResultTypeTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent from the
    // layout.
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_result, "field 'llSearchResult'", PercentLinearLayout.class);
    target.svSearchResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result_type_two_result, "field 'svSearchResult'", PullToRefreshScrollView.class);
    // The query text view is both a field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_search_result_type_two, "field 'tvSearchContent' and method 'onClick'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_result_type_two, "field 'tvSearchContent'", TextView.class);
    view2131691201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_no_data, "field 'llSearchNoData'", PercentLinearLayout.class);
    target.tvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_result_type_two_word, "field 'tvSearchNoData'", TextView.class);
    target.llSearchNoDataItem = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_word, "field 'llSearchNoDataItem'", LinearLineWrapLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_result_type_two_back, "method 'onClick'");
    view2131691199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_result_type_two_tip, "method 'onClick'");
    view2131691200 = view;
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
    // target is cleared at the end, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearchResult = null;
    target.svSearchResult = null;
    target.tvSearchContent = null;
    target.llSearchNoData = null;
    target.tvSearchNoData = null;
    target.llSearchNoDataItem = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view2131691201.setOnClickListener(null);
    view2131691201 = null;
    view2131691199.setOnClickListener(null);
    view2131691199 = null;
    view2131691200.setOnClickListener(null);
    view2131691200 = null;

    this.target = null;
  }
}
