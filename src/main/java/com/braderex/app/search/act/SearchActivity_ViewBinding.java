/*
 * The constructor finds each view under source, stores the search box, two layouts and the list on
 * the activity, and gives the box, back and delete views a debouncing listener that passes the
 * clicked view to target.onClick. unbind detaches those listeners and nulls the activity's fields
 * and its own target.
 */
package com.braderex.app.search.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

/**
 * Binds the search screen's views to its fields and routes clicks on the back, box and delete
 * views to onClick (hand-written in the style of the generated bindings).
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewSearch;

  private View viewDelete;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.et_map_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_map_search, "field 'etSearch'", EditText.class);
    // Kept, like viewBack and viewDelete, so unbind can remove its listener.
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Assigned only, with no click handler, so unbind just nulls them.
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_search_default, "field 'llDefault'", LinearLayout.class);
    target.llNormalMap = Utils.findRequiredViewAsType(source, R.id.ll_search_normal_map, "field 'llNormalMap'", LinearLayout.class);
    target.lvNormal = Utils.findRequiredViewAsType(source, R.id.lv_search_normal, "field 'lvNormal'", NoScrollListView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.llDefault = null;
    target.llNormalMap = null;
    target.lvNormal = null;

    // Removing listeners drops the views' references to the listeners, which reference target.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    // Clearing target is what makes the guard above throw next time.
    this.target = null;
  }
}
