/*
 * Binds the activity's pull-to-refresh list and two title tabs from the root view. Clicks on
 * either tab go to target.onClick through a debouncing listener. Two colours are resolved into
 * fields at bind time. unbind nulls the view fields, removes both listeners and then clears the
 * target, so a second unbind throws.
 */
package com.braderex.app.community.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AttentionAndFansActivity_ViewBinding<T extends AttentionAndFansActivity> implements Unbinder {
  protected T target;

  /**
   * The tab views are kept here so unbind can remove their listeners after the target's fields are
   * nulled.
   */
  private View viewTvMoodTitleAttention;

  private View viewTvMoodTitleFans;

  @UiThread
  public AttentionAndFansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvMoodAfansContent = Utils.findRequiredViewAsType(source, R.id.lv_mood_afans_content, "field 'lvMoodAfansContent'", PullToRefreshListView.class);
    // A single lookup serves both the field and the click listener. The error message names both
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_mood_title_attention, "field 'tvMoodTitleAttention' and method 'onClick'");
    target.tvMoodTitleAttention = Utils.castView(view, R.id.tv_mood_title_attention, "field 'tvMoodTitleAttention'", TextView.class);
    viewTvMoodTitleAttention = view;
    // The debouncing listener ignores rapid repeat clicks. Both tabs share one onClick, which must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mood_title_fans, "field 'tvMoodTitleFans' and method 'onClick'");
    target.tvMoodTitleFans = Utils.castView(view, R.id.tv_mood_title_fans, "field 'tvMoodTitleFans'", TextView.class);
    viewTvMoodTitleFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colours are resolved once from the source view's context and theme, so later theme changes
    // do not update orange or gray66.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.orange = Utils.getColor(res, theme, R.color.orange);
    target.gray66 = Utils.getColor(res, theme, R.color.gray_66);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMoodAfansContent = null;
    target.tvMoodTitleAttention = null;
    target.tvMoodTitleFans = null;

    // Removing the listeners drops the anonymous listeners' references to the target.
    viewTvMoodTitleAttention.setOnClickListener(null);
    viewTvMoodTitleAttention = null;
    viewTvMoodTitleFans.setOnClickListener(null);
    viewTvMoodTitleFans = null;

    this.target = null;
  }
}
