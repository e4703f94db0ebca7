/*
 * Looks up ResetPasswordActivity's code field and its get-code and submit texts by id, and sends
 * taps on both texts to the activity's single onViewClicked, which tells them apart by view id.
 * The two clickable views are kept in fields only so unbind can detach their listeners. The target
 * field doubles as the bound flag: unbind clears it, and a second unbind then fails.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View viewResetGetCode;

  private View viewResetSubmit;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw when the id is missing or the view has another type, so a
    // layout change fails here at bind time instead of leaving a null field.
    target.editResetCode = Utils.findRequiredViewAsType(source, R.id.edit_reset_code, "field 'editResetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_reset_getCode, "field 'textResetGetCode' and method 'onViewClicked'");
    target.textResetGetCode = Utils.castView(view, R.id.text_reset_getCode, "field 'textResetGetCode'", TextView.class);
    viewResetGetCode = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_reset_submit, "field 'textResetSubmit' and method 'onViewClicked'");
    target.textResetSubmit = Utils.castView(view, R.id.text_reset_submit, "field 'textResetSubmit'", TextView.class);
    viewResetSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editResetCode = null;
    target.textResetGetCode = null;
    target.textResetSubmit = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    viewResetGetCode.setOnClickListener(null);
    viewResetGetCode = null;
    viewResetSubmit.setOnClickListener(null);
    viewResetSubmit = null;
  }
}
