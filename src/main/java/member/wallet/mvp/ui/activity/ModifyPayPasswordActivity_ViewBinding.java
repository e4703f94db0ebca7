/*
 * Binds the pay-password screen's nine views to fields on ModifyPayPasswordActivity and wires the
 * forget link, the get-code button and the submit button to onViewClicked. Each clickable view is
 * also kept here so unbind can detach its listener. unbind runs only once: it sets all nine
 * activity fields to null and then removes the three listeners.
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

public class ModifyPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ModifyPayPasswordActivity target;

  private View viewUpdateForget;

  private View viewUpdateGetCode;

  private View viewUpdateSubmit;

  @UiThread
  public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPasswordActivity_ViewBinding(final ModifyPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so a layout change that drops or
    // changes the type of a view fails at bind time.
    target.textUpdateName = Utils.findRequiredViewAsType(source, R.id.text_update_name, "field 'textUpdateName'", TextView.class);
    target.editUpdateOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_update_oldPwd, "field 'editUpdateOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_update_forget, "field 'textUpdateForget' and method 'onViewClicked'");
    target.textUpdateForget = Utils.castView(view, R.id.text_update_forget, "field 'textUpdateForget'", TextView.class);
    viewUpdateForget = view;
    // Each listener captures the final target parameter rather than the field, so it keeps calling
    // the activity after this.target is cleared, until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editUpdatePwd = Utils.findRequiredViewAsType(source, R.id.edit_update_pwd, "field 'editUpdatePwd'", EditText.class);
    target.editUpdateConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_update_confirmPwd, "field 'editUpdateConfirmPwd'", EditText.class);
    target.editUpdateCode = Utils.findRequiredViewAsType(source, R.id.edit_update_code, "field 'editUpdateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_update_getCode, "field 'textUpdateGetCode' and method 'onViewClicked'");
    target.textUpdateGetCode = Utils.castView(view, R.id.text_update_getCode, "field 'textUpdateGetCode'", TextView.class);
    viewUpdateGetCode = view;
    // Uses the same shared handler, and onViewClicked chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textUpdatePhone = Utils.findRequiredViewAsType(source, R.id.text_update_phone, "field 'textUpdatePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_update_submit, "field 'textUpdateSubmit' and method 'onViewClicked'");
    target.textUpdateSubmit = Utils.castView(view, R.id.text_update_submit, "field 'textUpdateSubmit'", TextView.class);
    viewUpdateSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPasswordActivity target = this.target;
    // Guards against a double unbind: target is set to null first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUpdateName = null;
    target.editUpdateOldPwd = null;
    target.textUpdateForget = null;
    target.editUpdatePwd = null;
    target.editUpdateConfirmPwd = null;
    target.editUpdateCode = null;
    target.textUpdateGetCode = null;
    target.textUpdatePhone = null;
    target.textUpdateSubmit = null;

    // Listeners are removed through the saved views because the activity's fields were already set
    // to null above.
    viewUpdateForget.setOnClickListener(null);
    viewUpdateForget = null;
    viewUpdateGetCode.setOnClickListener(null);
    viewUpdateGetCode = null;
    viewUpdateSubmit.setOnClickListener(null);
    viewUpdateSubmit = null;
  }
}
