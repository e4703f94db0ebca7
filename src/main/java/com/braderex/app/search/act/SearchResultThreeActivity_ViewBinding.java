/*
 * Connects SearchResultThreeActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields, and for four views it sets
 * a click listener that forwards to the activity's onClick. Each clicked view is also kept in a
 * field of this binder so that unbind can later detach its listener. unbind clears the activity's
 * view fields and listeners and may run once; a second call throws.
 */
package com.braderex.app.search.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class SearchResultThreeActivity_ViewBinding<T extends SearchResultThreeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the back icon so unbind can remove its click listener; the next three fields do the same
   * for the title text, the clear icon and the location text.
   */
  private View view2131691517;

  private View view2131691519;

  private View view2131691526;

  private View view2131691525;

  @UiThread
  public SearchResultThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text argument names the field and method for the error raised when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_search_result_all_two_back, "field 'ivSearchResultAllTwoBack' and method 'onClick'");
    target.ivSearchResultAllTwoBack = Utils.castView(view, R.id.iv_search_result_all_two_back, "field 'ivSearchResultAllTwoBack'", ImageView.class);
    view2131691517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_result_all_two, "field 'tvSearchResultAllTwo' and method 'onClick'");
    target.tvSearchResultAllTwo = Utils.castView(view, R.id.tv_search_result_all_two, "field 'tvSearchResultAllTwo'", TextView.class);
    view2131691519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_result_all_three_clear, "field 'ivSearchResultAllTwoClear' and method 'onClick'");
    target.ivSearchResultAllTwoClear = Utils.castView(view, R.id.iv_search_result_all_three_clear, "field 'ivSearchResultAllTwoClear'", ImageView.class);
    view2131691526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no click handling, so lookup and cast happen in one call.
    target.rlSearchResultAllTwoTitle = Utils.findRequiredViewAsType(source, R.id.rl_search_result_all_two_title, "field 'rlSearchResultAllTwoTitle'", PercentRelativeLayout.class);
    target.pstsSearchType = Utils.findRequiredViewAsType(source, R.id.psts_search_type, "field 'pstsSearchType'", PagerSlidingTabStrip.class);
    target.vpSearchResult = Utils.findRequiredViewAsType(source, R.id.vp_search_result, "field 'vpSearchResult'", NoScrollViewPager.class);
    // The location text is only clickable; the activity has no field for it, but the view is still
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search_location, "method 'onClick'");
    view2131691525 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchResultAllTwoBack = null;
    target.tvSearchResultAllTwo = null;
    target.ivSearchResultAllTwoClear = null;
    target.rlSearchResultAllTwoTitle = null;
    target.pstsSearchType = null;
    target.vpSearchResult = null;

    // Dropping the listeners removes the references to the activity that the views held through
    // them.
    view2131691517.setOnClickListener(null);
    view2131691517 = null;
    view2131691519.setOnClickListener(null);
    view2131691519 = null;
    view2131691526.setOnClickListener(null);
    view2131691526 = null;
    view2131691525.setOnClickListener(null);
    view2131691525 = null;

    this.target = null;
  }
}
