/*
 * Butter Knife binding for ActiveProfileActivity. The constructor finds the four date TextViews in
 * the source view and assigns them to the target's fields. unbind clears those fields and the
 * target reference, and it may be called only once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ActiveProfileActivity_ViewBinding<T extends ActiveProfileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveProfileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so the layout and the field types must stay in step.
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'tvLastTime'", TextView.class);
    target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.regist_time, "field 'tvRegistTime'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'tvActiveTime'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'tvPublishTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLastTime = null;
    target.tvRegistTime = null;
    target.tvActiveTime = null;
    target.tvPublishTime = null;

    this.target = null;
  }
}
