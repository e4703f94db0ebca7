/*
 * Connects the search screen's layout to its activity. The constructor looks up the search field,
 * the keyword container and three image buttons in the given view, stores the two fields on the
 * activity, and sends clicks from all four clickable views to the activity's single onClick.
 * References to the clickable views are kept here so that unbind can detach their listeners.
 * unbind must run at most once after construction.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

// Generated code from Butter Knife. Do not modify!
public class SearchKeywordActivity_ViewBinding<T extends SearchKeywordActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131625201;

  private View view2131625202;

  private View view2131625203;

  private View view2131625204;

  @UiThread
  public SearchKeywordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id. The search
    // field is both a bound field and a click source, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.et_map_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_map_search, "field 'etSearch'", EditText.class);
    view2131625201 = view;
    // Each listener passes the clicked view on, so one handler on the activity serves all four
    // sources. The listener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only a field, not a click source, so it needs no listener and no stored
    // reference.
    target.llKeyword = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'llKeyword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_map_search_back, "method 'onClick'");
    view2131625202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_search_tip, "method 'onClick'");
    view2131625203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_search_delete, "method 'onClick'");
    view2131625204 = view;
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
    // target is nulled at the end of this method, so a repeat call fails here instead of reaching
    // the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.llKeyword = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view2131625201.setOnClickListener(null);
    view2131625201 = null;
    view2131625202.setOnClickListener(null);
    view2131625202 = null;
    view2131625203.setOnClickListener(null);
    view2131625203 = null;
    view2131625204.setOnClickListener(null);
    view2131625204 = null;

    this.target = null;
  }
}
