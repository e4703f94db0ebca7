/*
 * Connects SetNickNameActivity's two view fields to the views with ids set_nicename and nice_sure,
 * and clears them again on unbind.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import set.view.ContainsEmojiEditText;

public class SetNickNameActivity_ViewBinding<T extends SetNickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetNickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either view is absent from source or has another type, so
    // the layout must hold both.
    target.setNicename = Utils.findRequiredViewAsType(source, R.id.set_nicename, "field 'setNicename'", ContainsEmojiEditText.class);
    target.niceSure = Utils.findRequiredViewAsType(source, R.id.nice_sure, "field 'niceSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setNicename = null;
    target.niceSure = null;

    this.target = null;
  }
}
