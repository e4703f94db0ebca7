/*
 * Binds ConfirmRefundActivity's views. The constructor looks up each required view in source,
 * casts it to the field's type and assigns it. For the back and submit views it also installs
 * click listeners that forward to target.onClick. unbind clears every field, detaches those two
 * listeners and drops the target, so it works only once and a second call throws
 * IllegalStateException.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ConfirmRefundActivity_ViewBinding<T extends ConfirmRefundActivity> implements Unbinder {
  protected T target;

  /**
   * Kept, with tvHeadInforView, so unbind can remove the click listener it set.
   */
  private View ivBackView;

  private View tvHeadInforView;

  @UiThread
  public ConfirmRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_infor, "field 'tvHeadInfor' and method 'onClick'");
    target.tvHeadInfor = Utils.castView(view, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    tvHeadInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", PercentRelativeLayout.class);
    // titleLine is a plain View, so no cast is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.tvReplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_reply_refund, "field 'tvReplyRefund'", TextView.class);
    target.tvReplyDescription = Utils.findRequiredViewAsType(source, R.id.tv_reply_description, "field 'tvReplyDescription'", TextView.class);
    target.etBackRefund = Utils.findRequiredViewAsType(source, R.id.et_back_refund, "field 'etBackRefund'", EditText.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", ContainNoEmojiEditText.class);
    target.llSubmitOk = Utils.findRequiredViewAsType(source, R.id.ll_submit_ok, "field 'llSubmitOk'", RelativeLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.llTitle = null;
    target.titleLine = null;
    target.tvReplyRefund = null;
    target.tvReplyDescription = null;
    target.etBackRefund = null;
    target.tvDescription = null;
    target.llSubmitOk = null;
    target.ll_parent = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadInforView.setOnClickListener(null);
    tvHeadInforView = null;

    // Clearing target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
