/*
 * Butter Knife binding for ChangeUserNameActivity. The constructor finds the name EditText and the
 * delete ImageView in the source view, assigns them to the target, and sends debounced clicks on
 * the delete icon to target.onClick. unbind clears both fields, detaches that listener and drops
 * the target; calling it twice throws.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ChangeUserNameActivity_ViewBinding<T extends ChangeUserNameActivity> implements Unbinder {
  protected T target;

  /**
   * Delete icon, kept so unbind can detach its click listener.
   */
  private View view2131690561;

  @UiThread
  public ChangeUserNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etChangeUserName = Utils.findRequiredViewAsType(source, R.id.et_change_user_name, "field 'etChangeUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_user_del, "field 'ivChangeUserDel' and method 'onClick'");
    target.ivChangeUserDel = Utils.castView(view, R.id.iv_change_user_del, "field 'ivChangeUserDel'", ImageView.class);
    view2131690561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the target's handler takes no parameter.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etChangeUserName = null;
    target.ivChangeUserDel = null;

    view2131690561.setOnClickListener(null);
    view2131690561 = null;

    this.target = null;
  }
}
