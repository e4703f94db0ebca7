/*
 * Connects MineMoodActivity to its layout. It looks up five required views by id and assigns them
 * to the activity's fields. It also routes clicks on the two title-bar views to the activity's
 * onClick through a debouncing listener, which ignores rapid repeat taps. The two clickable views
 * are kept so unbind can detach their listeners and null every field.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class MineMoodActivity_ViewBinding<T extends MineMoodActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the right title-bar view so unbind can remove its click listener.
   */
  private View view2131692455;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131692451;

  @UiThread
  public MineMoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing from the layout or has the wrong type, so a
    // layout change breaks the screen at startup instead of later.
    target.tvMinemoodToday = Utils.findRequiredViewAsType(source, R.id.tv_minemood_today, "field 'tvMinemoodToday'", TextView.class);
    target.llMinemoodContent = Utils.findRequiredViewAsType(source, R.id.ll_minemood_content, "field 'llMinemoodContent'", PullToRefreshListView.class);
    target.tvMoodTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_title, "field 'tvMoodTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight' and method 'onClick'");
    target.tvMoodTitlebarRight = Utils.castView(view, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight'", TextView.class);
    view2131692455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.tv_mood_titlebar_back, "field 'ivBack'", ImageView.class);
    view2131692451 = view;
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
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMinemoodToday = null;
    target.llMinemoodContent = null;
    target.tvMoodTitlebarTitle = null;
    target.tvMoodTitlebarRight = null;
    target.ivBack = null;

    view2131692455.setOnClickListener(null);
    view2131692455 = null;
    view2131692451.setOnClickListener(null);
    view2131692451 = null;

    this.target = null;
  }
}
