/*
 * Connects SearchHomeActivity's fields to views in a layout and sends clicks to its onViewClicked.
 * The constructor looks up each id in the source view, checks its type and assigns the field. Six
 * of those views also get a debouncing click listener and are kept here so unbind can detach them.
 * unbind nulls the activity's view fields and these saved views, and may run only once per
 * binding.
 */
package com.braderex.app.search.home.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private SearchHomeActivity target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the five saved views
   * below.
   */
  private View viewSearchHomeBack;

  private View viewSearch;

  private View viewSearchType;

  private View viewSearchHomeInput;

  private View viewSearchHomeClear;

  private View viewDeleteHistory;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // Binds against the window's decor view, so every required id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_search_home_back, "field 'ivSearchHomeBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivSearchHomeBack = Utils.castView(view, R.id.iv_search_home_back, "field 'ivSearchHomeBack'", ImageView.class);
    viewSearchHomeBack = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewSearchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_home, "field 'etSearchHome' and method 'onViewClicked'");
    target.etSearchHome = Utils.castView(view, R.id.et_search_home, "field 'etSearchHome'", EditText.class);
    viewSearchHomeInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_home_clear, "field 'ivSearchHomeClear' and method 'onViewClicked'");
    target.ivSearchHomeClear = Utils.castView(view, R.id.iv_search_home_clear, "field 'ivSearchHomeClear'", ImageView.class);
    viewSearchHomeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hot-word layout has no click binding, so it is only looked up and cast, and no view is
    // saved for it.
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    viewDeleteHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind throws rather than detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views after unbinding.
    target.ivSearchHomeBack = null;
    target.tvSearch = null;
    target.tvSearchType = null;
    target.etSearchHome = null;
    target.ivSearchHomeClear = null;
    target.flSearchHot = null;
    target.ivDeleteHistory = null;
    target.rlSearchHistory = null;
    target.flSearchHistory = null;

    // Listeners are cleared so the views no longer reference the activity through the click
    // callbacks.
    viewSearchHomeBack.setOnClickListener(null);
    viewSearchHomeBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewSearchHomeInput.setOnClickListener(null);
    viewSearchHomeInput = null;
    viewSearchHomeClear.setOnClickListener(null);
    viewSearchHomeClear = null;
    viewDeleteHistory.setOnClickListener(null);
    viewDeleteHistory = null;
  }
}
