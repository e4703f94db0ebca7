/*
 * Butter Knife binding for MyEvaluationActivity. The constructor finds each required view in the
 * source, casts it onto the target's field, and wires the back icon and the title area to the
 * target's onClick through debouncing listeners. The two clickable views are also kept here, so
 * unbind can remove their listeners after clearing the target's fields. A second unbind throws.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class MyEvaluationActivity_ViewBinding<T extends MyEvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach this view's listener after the target's field has been nulled.
   */
  private View tvTitleLeftView;

  private View llTitleInfoView;

  @UiThread
  public MyEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_myevaluation_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_myevaluation_left, "field 'tvTitleLeft'", ImageView.class);
    tvTitleLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the back icon
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_myevaluation_title, "field 'tvTitleInfo'", TextView.class);
    target.tvTitleImage = Utils.findRequiredViewAsType(source, R.id.tv_myevaluation_image, "field 'tvTitleImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_info, "field 'llTitleInfo' and method 'onClick'");
    target.llTitleInfo = Utils.castView(view, R.id.ll_title_info, "field 'llTitleInfo'", LinearLayout.class);
    llTitleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.vpMyevaluationContent = Utils.findRequiredViewAsType(source, R.id.vp_myevaluation_content, "field 'vpMyevaluationContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Same guard as in the other bindings: the target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleLeft = null;
    target.tvTitleInfo = null;
    target.tvTitleImage = null;
    target.llTitleInfo = null;
    target.pstsTabs = null;
    target.vpMyevaluationContent = null;

    // Removing the listeners drops their reference to the target, so these views no longer hold
    // the activity.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    llTitleInfoView.setOnClickListener(null);
    llTitleInfoView = null;

    this.target = null;
  }
}
