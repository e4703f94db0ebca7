/*
 * Connects SearchActivity's fields and clicks to its inflated layout. The constructor looks up
 * each required view by id, assigns it to the activity's field, and routes back, clear and search
 * clicks to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and listeners, and it may run only once.
 */
package com.braderex.app.map.search.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.map.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivBackView;

  private View ivDelSearchContentView;

  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the lookups search the window's whole decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has the wrong type, using the
    // quoted text to name the field.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_search_content, "field 'ivDelSearchContent' and method 'onViewClicked'");
    target.ivDelSearchContent = Utils.castView(view, R.id.iv_del_search_content, "field 'ivDelSearchContent'", ImageView.class);
    // The clear button's view is kept so that unbind can detach its listener.
    ivDelSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tflSearchTag = Utils.findRequiredViewAsType(source, R.id.tfl_search_tag, "field 'tflSearchTag'", TagFlowLayout.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    SearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.ivDelSearchContent = null;
    target.tflSearchTag = null;
    target.rvSearchHistory = null;

    // Removing the listeners drops the references to target held by the anonymous listener
    // classes.
    ivDelSearchContentView.setOnClickListener(null);
    ivDelSearchContentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
