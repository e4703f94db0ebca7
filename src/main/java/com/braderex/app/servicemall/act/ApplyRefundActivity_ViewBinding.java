package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds ApplyRefundActivity's views by id. It binds no click: the activity sets its own listeners
 * once the refundable goods have loaded.
 */
public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyRefundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.cbChoosecheckbox = Utils.findRequiredViewAsType(source, R.id.cb_choose_checkbox, "field 'cbChoosecheckbox'", CheckBox.class);
    target.cbChooseall = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'cbChooseall'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", Button.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.cbChoosecheckbox = null;
    target.cbChooseall = null;
    target.tvReply = null;
    target.tvTips = null;

    this.target = null;
  }
}
