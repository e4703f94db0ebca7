package com.braderex.app.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Butter Knife binding for SearchFragment. The constructor copies eleven views from the inflated
 * layout into the fragment's annotated fields, and unbind sets them all back to null. Butter
 * Knife's findRequiredViewAsType fails with an exception when an id is missing or has another view
 * type. unbind must run at most once per binding.
 */
public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Assigns each field in turn, so a failing lookup leaves the later fields unassigned.
   */
  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.vsSortMore = Utils.findRequiredViewAsType(source, R.id.vs_search_two_sort_more, "field 'vsSortMore'", ViewStub.class);
    target.vsSortSingle = Utils.findRequiredViewAsType(source, R.id.vs_search_two_sort_single, "field 'vsSortSingle'", ViewStub.class);
    target.vsLv = Utils.findRequiredViewAsType(source, R.id.vs_search_two_sort_lv, "field 'vsLv'", ViewStub.class);
    target.vsGv = Utils.findRequiredViewAsType(source, R.id.vs_search_two_sort_gv, "field 'vsGv'", ViewStub.class);
    target.vsRv = Utils.findRequiredViewAsType(source, R.id.vs_search_two_sort_rv, "field 'vsRv'", ViewStub.class);
    target.vsRecom = Utils.findRequiredViewAsType(source, R.id.vs_search_two_sort_recom, "field 'vsRecom'", ViewStub.class);
    target.gvSort = Utils.findRequiredViewAsType(source, R.id.gv_search_sort, "field 'gvSort'", GridView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_search_sort, "field 'llSort'", LinearLayout.class);
    target.tvNoResultTip = Utils.findRequiredViewAsType(source, R.id.tv_search_no_result_tip, "field 'tvNoResultTip'", TextView.class);
    target.lvHotSearch = Utils.findRequiredViewAsType(source, R.id.lv_search_no_result, "field 'lvHotSearch'", ListView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_no_result, "field 'llNoSearch'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super so these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsSortMore = null;
    target.vsSortSingle = null;
    target.vsLv = null;
    target.vsGv = null;
    target.vsRv = null;
    target.vsRecom = null;
    target.gvSort = null;
    target.llSort = null;
    target.tvNoResultTip = null;
    target.lvHotSearch = null;
    target.llNoSearch = null;

    // Dropping the reference stops the binding from holding the fragment and marks the binding as
    // cleared.
    this.target = null;
  }
}
