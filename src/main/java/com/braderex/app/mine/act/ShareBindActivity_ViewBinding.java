/*
 * Stores the ListView with id lv_share_bind in ShareBindActivity's lvShareBind. unbind clears the
 * field and the target, and it may be called once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ShareBindActivity_ViewBinding<T extends ShareBindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the field description if lv_share_bind is absent from source or is not a
    // ListView.
    target.lvShareBind = Utils.findRequiredViewAsType(source, R.id.lv_share_bind, "field 'lvShareBind'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvShareBind = null;

    this.target = null;
  }
}
