/*
 * Connects six view fields of a SearchAllFragment to views looked up by id under a source view,
 * and clears them on unbind. The constructor must run on the UI thread with the fragment's
 * inflated view, and unbind may run only once per binding object.
 */
package com.braderex.app.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class SearchAllFragment_ViewBinding<T extends SearchAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is missing or
    // the view is not of the given class, naming the field from the string argument, so a layout
    // edit that drops or retypes one of these views fails here.
    target.llSearchResultAllTwoResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_two_result, "field 'llSearchResultAllTwoResult'", PercentLinearLayout.class);
    target.svSearchResultAllTwoResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result_all_two_result, "field 'svSearchResultAllTwoResult'", ScrollView.class);
    target.tvSearchResultAllTwoWord = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_two_word, "field 'tvSearchResultAllTwoWord'", TextView.class);
    target.llSearchResultAllTwoWord = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_two_word, "field 'llSearchResultAllTwoWord'", LinearLineWrapLayout.class);
    target.llSearchResultTypeTwoNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_no_data, "field 'llSearchResultTypeTwoNoData'", PercentLinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its view references; @CallSuper requires an
    // overriding subclass to call this method too.
    target.llSearchResultAllTwoResult = null;
    target.svSearchResultAllTwoResult = null;
    target.tvSearchResultAllTwoWord = null;
    target.llSearchResultAllTwoWord = null;
    target.llSearchResultTypeTwoNoData = null;
    target.llSort = null;

    this.target = null;
  }
}
