/*
 * Binds MyEvaluationReplyActivity's back image, publish text and content EditText. Clicks on the
 * back image and the publish text are sent to the activity's onClick(View). The content field gets
 * no listener. unbind nulls all three activity fields, detaches the two listeners through the
 * views stored here, and then forgets the target, so it can run only once.
 */
package com.braderex.app.mine.act;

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

public class MyEvaluationReplyActivity_ViewBinding<T extends MyEvaluationReplyActivity> implements Unbinder {
  protected T target;

  /**
   * These are the two clickable views, held so unbind can detach their listeners.
   */
  private View ivEvaluationBackView;

  private View tvEvaluationPublishView;

  @UiThread
  public MyEvaluationReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If iv_evaluation_back is missing or is not an ImageView, binding fails here, before any
    // listener has been set.
    view = Utils.findRequiredView(source, R.id.iv_evaluation_back, "field 'ivEvaluationBack' and method 'onClick'");
    target.ivEvaluationBack = Utils.castView(view, R.id.iv_evaluation_back, "field 'ivEvaluationBack'", ImageView.class);
    ivEvaluationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_publish, "field 'tvEvaluationPublish' and method 'onClick'");
    target.tvEvaluationPublish = Utils.castView(view, R.id.tv_evaluation_publish, "field 'tvEvaluationPublish'", TextView.class);
    tvEvaluationPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content view is looked up after the clickable views, and it is only stored on the
    // activity, never given a click handler.
    target.etEvaluationContent = Utils.findRequiredViewAsType(source, R.id.et_evaluation_content, "field 'etEvaluationContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEvaluationBack = null;
    target.tvEvaluationPublish = null;
    target.etEvaluationContent = null;

    // Nulling the listener lets each view release the anonymous class that holds the activity.
    ivEvaluationBackView.setOnClickListener(null);
    ivEvaluationBackView = null;
    tvEvaluationPublishView.setOnClickListener(null);
    tvEvaluationPublishView = null;

    this.target = null;
  }
}
