/*
 * Sets lvCmemberCom on the target from a source view and clears it again on unbind. A second
 * unbind throws, because target is already null by then.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class ConsumMemberComFragment_ViewBinding<T extends ConsumMemberComFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumMemberComFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a NoScrollListView.
    target.lvCmemberCom = Utils.findRequiredViewAsType(source, R.id.lv_cmember_com, "field 'lvCmemberCom'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCmemberCom = null;

    this.target = null;
  }
}
