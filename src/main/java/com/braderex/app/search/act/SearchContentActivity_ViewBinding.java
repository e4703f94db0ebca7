/*
 * The constructor finds each view under source, stores the search box, tab strip and pager on the
 * activity, and gives the box, back, delete and tip views a debouncing listener that passes the
 * clicked view to target.onClick. unbind reverses this and clears target, and a second call
 * throws.
 */
package com.braderex.app.search.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

/**
 * Binds the search result screen's views to its fields and routes clicks on the back, box,
 * delete and notice views to onClick (hand-written in the style of the generated bindings).
 */
public class SearchContentActivity_ViewBinding<T extends SearchContentActivity> implements Unbinder {
  protected T target;

  private View viewSearch;

  private View viewBack;

  private View viewDelete;

  private View viewTip;

  @UiThread
  public SearchContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.et_map_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_map_search, "field 'etSearch'", EditText.class);
    // Kept with the other clicked views so unbind can remove their listeners.
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab strip and pager get no click handler, so unbind only nulls them.
    target.searchContentTabs = Utils.findRequiredViewAsType(source, R.id.search_contnet_tabs, "field 'searchContentTabs'", PagerSlidingTabStrip.class);
    target.searchContentVp = Utils.findRequiredViewAsType(source, R.id.search_content_vp, "field 'searchContentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_map_search_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_search_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tip view is bound for clicks only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_map_search_tip, "method 'onClick'");
    viewTip = view;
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
    // A second unbind throws here instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.searchContentTabs = null;
    target.searchContentVp = null;

    // Each listener is removed before its field is nulled; nulling first would leave no reference
    // to detach it.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewTip.setOnClickListener(null);
    viewTip = null;

    this.target = null;
  }
}
