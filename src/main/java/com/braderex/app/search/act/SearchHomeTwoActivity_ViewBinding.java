/*
 * Connects SearchHomeTwoActivity's annotated fields and its onClick handler to the views under a
 * given root. The constructor looks up each view by id, casts it to the field's type and stores it
 * on target. Seven clickable views also get a listener that forwards to target.onClick, and each
 * is kept in one of the numbered fields so unbind can detach it later. unbind nulls the activity's
 * fields and removes every listener set here; a second call throws.
 */
package com.braderex.app.search.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class SearchHomeTwoActivity_ViewBinding<T extends SearchHomeTwoActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the six like it are kept only so that unbind can remove the click listener from
   * each of these views.
   */
  private View view2131691505;

  private View view2131691500;

  private View view2131691501;

  private View view2131691510;

  private View view2131691499;

  private View view2131691513;

  private View view2131691502;

  @UiThread
  public SearchHomeTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view throws an exception whose message names the field, so the layout and the
    // annotations must agree.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_home_two, "field 'etSearch'", EditText.class);
    // This view is both a field and a click source, so it is looked up once and then cast to its
    // type.
    view = Utils.findRequiredView(source, R.id.iv_search_home_two_clear, "field 'ivSearchClear' and method 'onClick'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_home_two_clear, "field 'ivSearchClear'", ImageView.class);
    view2131691505 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // pending one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_home_two_type, "field 'llSearchType'", LinearLineWrapLayout.class);
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_home_two_history, "field 'tvSearchHistory'", TextView.class);
    target.tvSearchHot = Utils.findRequiredViewAsType(source, R.id.tv_search_home_two_hot, "field 'tvSearchHot'", TextView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search_home_two, "field 'lvSearch'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_home_two_clear_history, "field 'llClearHistory' and method 'onClick'");
    target.llClearHistory = Utils.castView(view, R.id.ll_search_home_two_clear_history, "field 'llClearHistory'", PercentLinearLayout.class);
    view2131691513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onClick'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    view2131691502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_home_two_back, "field 'ivSearchHomeTwoBack' and method 'onClick'");
    target.ivSearchHomeTwoBack = Utils.castView(view, R.id.iv_search_home_two_back, "field 'ivSearchHomeTwoBack'", ImageView.class);
    view2131691499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchHomeHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_home_history, "field 'llSearchHomeHistory'", LinearLineWrapLayout.class);
    target.prlHistory = Utils.findRequiredViewAsType(source, R.id.prl_history, "field 'prlHistory'", PercentRelativeLayout.class);
    // Views that are bound only for clicks are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_search_home_two_tip, "method 'onClick'");
    view2131691500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131691501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onClick'");
    view2131691510 = view;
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
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.ivSearchClear = null;
    target.llSearchType = null;
    target.tvSearchHistory = null;
    target.tvSearchHot = null;
    target.lvSearch = null;
    target.llClearHistory = null;
    target.tvSearchType = null;
    target.ivSearchHomeTwoBack = null;
    target.llSearchHomeHistory = null;
    target.prlHistory = null;

    // Removing each listener drops its reference to the activity, so the activity is not kept
    // alive through its views.
    view2131691505.setOnClickListener(null);
    view2131691505 = null;
    view2131691513.setOnClickListener(null);
    view2131691513 = null;
    view2131691502.setOnClickListener(null);
    view2131691502 = null;
    view2131691499.setOnClickListener(null);
    view2131691499 = null;
    view2131691500.setOnClickListener(null);
    view2131691500 = null;
    view2131691501.setOnClickListener(null);
    view2131691501 = null;
    view2131691510.setOnClickListener(null);
    view2131691510 = null;

    this.target = null;
  }
}
