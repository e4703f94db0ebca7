/*
 * Butter Knife binding for PersonalMoodActivity. The constructor finds each annotated view in
 * source by id, assigns it to the target's field, and wraps the back button and the right-hand
 * title layout in DebouncingOnClickListener instances that forward to target.onClick. unbind
 * clears those fields and detaches both listeners.
 */
package com.braderex.app.community.act;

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
import com.zhy.android.percent.support.PercentFrameLayout;

public class PersonalMoodActivity_ViewBinding<T extends PersonalMoodActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131692451;

  private View view2131692454;

  @UiThread
  public PersonalMoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is of the wrong type.
    target.lvPersonContent = Utils.findRequiredViewAsType(source, R.id.lv_person_content, "field 'lvPersonContent'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_back, "field 'tvMoodTitlebarBack' and method 'onClick'");
    target.tvMoodTitlebarBack = Utils.castView(view, R.id.tv_mood_titlebar_back, "field 'tvMoodTitlebarBack'", ImageView.class);
    view2131692451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoodTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_title, "field 'tvMoodTitlebarTitle'", TextView.class);
    target.tvMoodTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight'", TextView.class);
    target.tvMoodTitlebarRightGray = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_right_gray, "field 'tvMoodTitlebarRightGray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mood_titlebar_right, "field 'layoutMoodTitlebarRight' and method 'onClick'");
    target.layoutMoodTitlebarRight = Utils.castView(view, R.id.layout_mood_titlebar_right, "field 'layoutMoodTitlebarRight'", PercentFrameLayout.class);
    view2131692454 = view;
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
    // target is nulled at the end of unbind, so this check makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPersonContent = null;
    target.tvMoodTitlebarBack = null;
    target.tvMoodTitlebarTitle = null;
    target.tvMoodTitlebarRight = null;
    target.tvMoodTitlebarRightGray = null;
    target.layoutMoodTitlebarRight = null;

    view2131692451.setOnClickListener(null);
    view2131692451 = null;
    view2131692454.setOnClickListener(null);
    view2131692454 = null;

    this.target = null;
  }
}
