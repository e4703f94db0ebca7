/*
 * Assigns the two password fields and the submit text of ResetNewPassWordActivity from the view
 * tree with ButterKnife, failing if any required id is missing or has the wrong type; unbind nulls
 * them again. No click listener is attached here, because the activity registers its own on the
 * submit text.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResetNewPassWordActivity_ViewBinding implements Unbinder {
  private ResetNewPassWordActivity target;

  @UiThread
  public ResetNewPassWordActivity_ViewBinding(ResetNewPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetNewPassWordActivity_ViewBinding(ResetNewPassWordActivity target, View source) {
    this.target = target;

    target.editResetPwd = Utils.findRequiredViewAsType(source, R.id.edit_reset_pwd, "field 'editResetPwd'", EditText.class);
    target.editResetConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_reset_confirmPwd, "field 'editResetConfirmPwd'", EditText.class);
    target.textResetPwdSubmit = Utils.findRequiredViewAsType(source, R.id.text_resetPwd_submit, "field 'textResetPwdSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetNewPassWordActivity target = this.target;
    // unbind is single-use: the nulled target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editResetPwd = null;
    target.editResetConfirmPwd = null;
    target.textResetPwdSubmit = null;
  }
}
