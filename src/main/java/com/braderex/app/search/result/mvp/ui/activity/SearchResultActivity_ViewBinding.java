/*
 * Binds SearchResultActivity's views and click handling. The constructor looks up three required
 * widgets into the activity's fields and attaches a debouncing click listener to the back icon,
 * the location label and the result row, each forwarding to onViewClicked. The three clickable
 * views are kept in fields only so unbind can detach their listeners. unbind clears everything
 * once and rejects a second call.
 */
package com.braderex.app.search.result.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.search.R;
import com.braderex.app.search.views.PagerSlidingTabStrip;
import com.braderex.common.ui.layout.NoScrollViewPager;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View backView;

  private View locationView;

  private View searchResultView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.pstsSearchType = Utils.findRequiredViewAsType(source, R.id.psts_search_type, "field 'pstsSearchType'", PagerSlidingTabStrip.class);
    target.vpSearchResult = Utils.findRequiredViewAsType(source, R.id.vp_search_result, "field 'vpSearchResult'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_home_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener suppresses a rapid second tap, so a quick double tap on back does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_result, "method 'onViewClicked'");
    searchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchContent = null;
    target.pstsSearchType = null;
    target.vpSearchResult = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    searchResultView.setOnClickListener(null);
    searchResultView = null;
  }
}
