/*
 * Connects six view fields of a SearchShopFragment to views found by id under a source view, and
 * clears them on unbind; the scroll container here is typed as a PullToRefreshScrollView. The
 * no-data and ll_sort ids are the same ones that SearchAllFragment's binding looks up.
 */
package com.braderex.app.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class SearchShopFragment_ViewBinding<T extends SearchShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the layout or the view is
    // not the requested class; the quoted field name appears in that error.
    target.llSearchResultTypeTwoResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_result, "field 'llSearchResultTypeTwoResult'", PercentLinearLayout.class);
    target.svSearchResultTypeTwoResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result_type_two_result, "field 'svSearchResultTypeTwoResult'", PullToRefreshScrollView.class);
    target.tvSearchResultTypeTwoWord = Utils.findRequiredViewAsType(source, R.id.tv_search_result_type_two_word, "field 'tvSearchResultTypeTwoWord'", TextView.class);
    target.llSearchResultTypeTwoWord = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_word, "field 'llSearchResultTypeTwoWord'", LinearLineWrapLayout.class);
    target.llSearchResultTypeTwoNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_no_data, "field 'llSearchResultTypeTwoNoData'", PercentLinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and checking it first makes a repeated unbind fail at once instead
    // of nulling the fields twice; nulling then releases the fragment's hold on these views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearchResultTypeTwoResult = null;
    target.svSearchResultTypeTwoResult = null;
    target.tvSearchResultTypeTwoWord = null;
    target.llSearchResultTypeTwoWord = null;
    target.llSearchResultTypeTwoNoData = null;
    target.llSort = null;

    this.target = null;
  }
}
