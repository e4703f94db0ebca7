/*
 * Binds the views of ConfirmRefundActivity into its fields with ButterKnife, and releases them
 * again. The constructor looks up each field's view by id under a root view and casts it to the
 * field's type. unbind later nulls the same fields and the stored target, so it can run only once
 * per binding object.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import set.view.ContainNoEmojiEditText;

public class ConfirmRefundActivity_ViewBinding implements Unbinder {
  private ConfirmRefundActivity target;

  @UiThread
  public ConfirmRefundActivity_ViewBinding(ConfirmRefundActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmRefundActivity_ViewBinding(ConfirmRefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted field name appears in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadInfor = Utils.findRequiredViewAsType(source, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    target.tvReplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_reply_refund, "field 'tvReplyRefund'", TextView.class);
    target.tvReplyDescription = Utils.findRequiredViewAsType(source, R.id.tv_reply_description, "field 'tvReplyDescription'", TextView.class);
    target.etBackRefund = Utils.findRequiredViewAsType(source, R.id.et_back_refund, "field 'etBackRefund'", EditText.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", ContainNoEmojiEditText.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmRefundActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.tvReplyRefund = null;
    target.tvReplyDescription = null;
    target.etBackRefund = null;
    target.tvDescription = null;
    target.llParent = null;
  }
}
