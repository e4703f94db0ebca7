/*
 * Connects a RewardDetailActivity instance to the views in its inflated layout, and removes those
 * connections again later. The constructor looks up each required view by id under the given
 * source view, casts it where a typed field expects it, and stores it in the activity's field. For
 * four clickable views it also keeps the view in one of its own fields and attaches a debounced
 * click listener that forwards to the activity's onClick. unbind() reverses all of this, and it
 * may run only once per binding.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.braderex.app.R;

public class RewardDetailActivity_ViewBinding<T extends RewardDetailActivity> implements Unbinder {
  /**
   * The activity that receives the views. It is set to null at the end of unbind(), and unbind()
   * uses that null to detect a second call.
   */
  protected T target;

  /**
   * Each view field keeps a clickable view only so that unbind() can later detach its listener.
   * The activity has no reference to the send view, so this field is the only way to reach it.
   */
  private View view2131692651;

  private View view2131690610;

  private View view2131690611;

  private View view2131692514;

  /**
   * Each lookup fails at once with the quoted field or method description if the id is missing
   * from the layout, so a layout change that drops one of these ids breaks binding here.
   */
  @UiThread
  public RewardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The search back, message and right icons use one pattern: find the view, cast it to
    // ImageView for the activity field, keep it, and send clicks to onClick(View) so the activity
    // can tell the views apart by the argument.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view2131692651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    view2131690610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearchRight' and method 'onClick'");
    target.ivSearchRight = Utils.castView(view, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    view2131690611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without click handling. The title view is cast to EditText even though
    // its field name suggests a TextView. llView is kept as a plain View.
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.tvRewardDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_reward_detail_price, "field 'tvRewardDetailPrice'", TextView.class);
    target.tvRewardDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_detail_title, "field 'tvRewardDetailTitle'", TextView.class);
    target.ivRewardDetailAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reward_detail_avatar, "field 'ivRewardDetailAvatar'", ShapedImageView.class);
    target.tvRewardDetailUsername = Utils.findRequiredViewAsType(source, R.id.tv_reward_detail_username, "field 'tvRewardDetailUsername'", TextView.class);
    target.tvRewardDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_detail_content, "field 'tvRewardDetailContent'", TextView.class);
    // The send view only needs a click handler and gets no activity field, so it is found with
    // findRequiredView and is not cast.
    view = Utils.findRequiredView(source, R.id.tv_reward_detail_send, "method 'onClick'");
    view2131692514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the three icons, this listener calls the activity's no-argument onClick(), so the
        // clicked view is not passed on.
        target.onClick();
      }
    });
  }

  /**
   * The activity fields are cleared first, then the click listeners are detached from the four
   * kept views, and the target reference is cleared last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchBack = null;
    target.ivSearchMessage = null;
    target.ivSearchRight = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.llView = null;
    target.tvRewardDetailPrice = null;
    target.tvRewardDetailTitle = null;
    target.ivRewardDetailAvatar = null;
    target.tvRewardDetailUsername = null;
    target.tvRewardDetailContent = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view reference itself is dropped.
    view2131692651.setOnClickListener(null);
    view2131692651 = null;
    view2131690610.setOnClickListener(null);
    view2131690610 = null;
    view2131690611.setOnClickListener(null);
    view2131690611 = null;
    view2131692514.setOnClickListener(null);
    view2131692514 = null;

    // Clearing the target last is what makes any later unbind() call throw at the check above.
    this.target = null;
  }
}
