/*
 * Binds the views of the web content screen to WebViewContentActivity fields and sends clicks from
 * six views to one onClick(View) handler, which gets the clicked view to tell them apart. Each
 * clickable view is kept in its own field so unbind can remove its listener. unbind also clears
 * every bound field and the target, and throws if called twice. Every lookup is a required one, so
 * the layout must contain each id with the stated type.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class WebViewContentActivity_ViewBinding<T extends WebViewContentActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views saved for unbind, in binding order: comment block text, like row, right title
   * icon, back icon, right title text and message row.
   */
  private View view2131692765;

  private View view2131692766;

  private View view2131691775;

  private View view2131691771;

  private View view2131691776;

  private View view2131692769;

  @UiThread
  public WebViewContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_web_container = Utils.findRequiredViewAsType(source, R.id.rl_web_container, "field 'rl_web_container'", RelativeLayout.class);
    target.all_content = Utils.findRequiredViewAsType(source, R.id.all_content, "field 'all_content'", RelativeLayout.class);
    View view;
    // Fetched once as a plain View, so one instance fills tvInfoCommentBlock and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_info_comment_block, "field 'tvInfoCommentBlock' and method 'onClick'");
    target.tvInfoCommentBlock = Utils.castView(view, R.id.tv_info_comment_block, "field 'tvInfoCommentBlock'", TextView.class);
    view2131692765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 so the shared onClick can branch on it.
        target.onClick(p0);
      }
    });
    // Bound without a type, so the field takes any View.
    target.llInfoCommentBlock = Utils.findRequiredView(source, R.id.include_comment_block, "field 'llInfoCommentBlock'");
    target.tvInfoCommentTimes = Utils.findRequiredViewAsType(source, R.id.tv_info_comment_times, "field 'tvInfoCommentTimes'", TextView.class);
    target.tvInfoCommentLikes = Utils.findRequiredViewAsType(source, R.id.tv_info_comment_like, "field 'tvInfoCommentLikes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_comment_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_info_comment_like, "field 'llLike'", LinearLayout.class);
    view2131692766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_info_comment_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivBottomLike = Utils.findRequiredViewAsType(source, R.id.iv_info_comment_like, "field 'ivBottomLike'", ImageView.class);
    target.ivBottomMessage = Utils.findRequiredViewAsType(source, R.id.iv_info_comment_message, "field 'ivBottomMessage'", ImageView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_web_comment_title_info, "field 'tvTitleInfo'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_web_title_comment_count, "field 'tvCommentCount'", TextView.class);
    // These two are percent layout types; the views in the layout must be of those classes or the
    // typed lookup fails.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_web_title_comment, "field 'llComment'", PercentLinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_web_content_title, "field 'rlTitle'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_web_content_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_web_content_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131691775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_web_comment_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_web_comment_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131691771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider lines are bound as plain View fields.
    target.viewLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewLine'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_comment_bottom_line, "field 'viewBottomLine'");
    view = Utils.findRequiredView(source, R.id.tv_web_content_title_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_web_content_title_right, "field 'tvRight'", TextView.class);
    view2131691776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loading_error is bound without a type; the next three are typed lookups.
    target.loading_error = Utils.findRequiredView(source, R.id.loading_error, "field 'loading_error'");
    target.once_again = Utils.findRequiredViewAsType(source, R.id.once_again, "field 'once_again'", TextView.class);
    target.find_view = Utils.findRequiredViewAsType(source, R.id.find_view, "field 'find_view'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    // This row has only a click binding and no activity field, so after binding it is reached only
    // through the saved view field.
    view = Utils.findRequiredView(source, R.id.ll_info_comment_message, "method 'onClick'");
    view2131692769 = view;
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_web_container = null;
    target.all_content = null;
    target.tvInfoCommentBlock = null;
    target.llInfoCommentBlock = null;
    target.tvInfoCommentTimes = null;
    target.tvInfoCommentLikes = null;
    target.llLike = null;
    target.llBottom = null;
    target.ivBottomLike = null;
    target.ivBottomMessage = null;
    target.tvTitleInfo = null;
    target.tvCommentCount = null;
    target.llComment = null;
    target.rlTitle = null;
    target.ivTitleRight = null;
    target.ivTitleBack = null;
    target.viewLine = null;
    target.viewBottomLine = null;
    target.tvRight = null;
    target.loading_error = null;
    target.once_again = null;
    target.find_view = null;
    target.delete = null;

    // Each saved view loses its listener, so none of them keeps calling into the activity after
    // unbind.
    view2131692765.setOnClickListener(null);
    view2131692765 = null;
    view2131692766.setOnClickListener(null);
    view2131692766 = null;
    view2131691775.setOnClickListener(null);
    view2131691775 = null;
    view2131691771.setOnClickListener(null);
    view2131691771 = null;
    view2131691776.setOnClickListener(null);
    view2131691776 = null;
    view2131692769.setOnClickListener(null);
    view2131692769 = null;

    // Clearing target last makes the guard above throw on any later call.
    this.target = null;
  }
}
