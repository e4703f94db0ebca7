/*
 * Binds RewardSuccessActivity's return-to-index text view and forwards its clicks to the
 * activity's no-argument onClick(). unbind detaches the listener and clears the field, and may run
 * only once.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class RewardSuccessActivity_ViewBinding<T extends RewardSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still remove the listener after the activity's field has been nulled.
   */
  private View viewReturnIndex;

  @UiThread
  public RewardSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reward_success_return_index, "field 'tvRewardSuccessReturnIndex' and method 'onClick'");
    target.tvRewardSuccessReturnIndex = Utils.castView(view, R.id.tv_reward_success_return_index, "field 'tvRewardSuccessReturnIndex'", TextView.class);
    viewReturnIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRewardSuccessReturnIndex = null;

    viewReturnIndex.setOnClickListener(null);
    viewReturnIndex = null;

    this.target = null;
  }
}
