/*
 * Binds the views of EditInfoActivity's layout to its annotated fields and routes clicks on the
 * clear, OK and jump views to its onClick. The constructor looks up each view in the given root,
 * and Butter Knife's Utils throws if one is missing or of the wrong type. unbind reverses this by
 * nulling the fields and detaching the three click listeners. It can run only once.
 */
package com.braderex.app.loginandregister.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.braderex.app.R;

public class EditInfoActivity_ViewBinding<T extends EditInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131690943;

  private View view2131690945;

  private View view2131690946;

  @UiThread
  public EditInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.mAvtar = Utils.findRequiredViewAsType(source, R.id.edit_avtar, "field 'mAvtar'", ShapedImageView.class);
    target.tvNoPhone = Utils.findRequiredViewAsType(source, R.id.tv_no_phone, "field 'tvNoPhone'", TextView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUserName'", EditText.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.edit_warn, "field 'tvWarn'", TextView.class);
    // One lookup serves both the mClear field and the click listener. The
    // DebouncingOnClickListener forwards clicks to the activity's shared onClick, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.edit_clear, "field 'mClear' and method 'onClick'");
    target.mClear = Utils.castView(view, R.id.edit_clear, "field 'mClear'", ImageView.class);
    view2131690943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.edit_ok, "field 'tvOk'", Button.class);
    view2131690945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_jump has no field in the activity, so it gets only a listener.
    view = Utils.findRequiredView(source, R.id.edit_jump, "method 'onClick'");
    view2131690946 = view;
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
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llInfo = null;
    target.mAvtar = null;
    target.tvNoPhone = null;
    target.editUserName = null;
    target.tvWarn = null;
    target.mClear = null;
    target.editNum = null;
    target.tvOk = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131690943.setOnClickListener(null);
    view2131690943 = null;
    view2131690945.setOnClickListener(null);
    view2131690945 = null;
    view2131690946.setOnClickListener(null);
    view2131690946 = null;

    this.target = null;
  }
}
