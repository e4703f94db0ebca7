/*
 * Binds the activity's views to its fields by id and routes clicks from the result text, the back
 * icon and the tip icon to the activity's onClick. Each lookup is required, so a missing view or a
 * view of the wrong type fails with a message naming the field or method. The clickable views are
 * kept in fields so unbind can remove their listeners; unbind then nulls every bound field and the
 * target, and a second call throws.
 */
package com.braderex.app.search.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class SearchResultAllTwoActivity_ViewBinding<T extends SearchResultAllTwoActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the three click-wired views; unbind clears their listeners and then these
   * references.
   */
  private View view2131691189;

  private View view2131691191;

  private View view2131691190;

  @UiThread
  public SearchResultAllTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_two_result, "field 'llSearchResult'", PercentLinearLayout.class);
    target.svSearchResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result_all_two_result, "field 'svSearchResult'", ScrollView.class);
    // This view is both a bound field and a click source, so it is fetched as a plain View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_search_result_all_two, "field 'tvSearchContent' and method 'onClick'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_result_all_two, "field 'tvSearchContent'", TextView.class);
    view2131691191 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_result_type_two_no_data, "field 'llSearchNoData'", PercentLinearLayout.class);
    target.tvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_result_all_two_word, "field 'tvSearchNoData'", TextView.class);
    target.llSearchNoDataItem = Utils.findRequiredViewAsType(source, R.id.ll_search_result_all_two_word, "field 'llSearchNoDataItem'", LinearLineWrapLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_result_all_two_back, "method 'onClick'");
    view2131691189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_result_all_two_tip, "method 'onClick'");
    view2131691190 = view;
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
    // target is nulled at the end of unbind, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearchResult = null;
    target.svSearchResult = null;
    target.tvSearchContent = null;
    target.llSearchNoData = null;
    target.tvSearchNoData = null;
    target.llSearchNoDataItem = null;

    // Removing the listeners stops them, since they capture target, from calling into the activity
    // after unbinding.
    view2131691191.setOnClickListener(null);
    view2131691191 = null;
    view2131691189.setOnClickListener(null);
    view2131691189 = null;
    view2131691190.setOnClickListener(null);
    view2131691190 = null;

    // Cleared last, which is what makes a repeated unbind throw above.
    this.target = null;
  }
}
