/*
 * Binds ModifySecurityPhoneActivity to its views with ButterKnife. The constructor assigns the
 * title and the code field. For each of the get-code, submit and not-received texts it sets the
 * typed field, attaches a listener that calls onViewClicked, and keeps the view so unbind can
 * detach it. unbind clears every field and listener and may run only once.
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

public class ModifySecurityPhoneActivity_ViewBinding implements Unbinder {
  private ModifySecurityPhoneActivity target;

  private View getCodeView;

  private View submitView;

  private View notReceiveView;

  @UiThread
  public ModifySecurityPhoneActivity_ViewBinding(ModifySecurityPhoneActivity target) {
    // The decor view is the root under which all required ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySecurityPhoneActivity_ViewBinding(final ModifySecurityPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
    target.editModifyCode = Utils.findRequiredViewAsType(source, R.id.edit_modify_code, "field 'editModifyCode'", EditText.class);
    // A missing view makes the lookup fail with an exception naming both the field and the method,
    // so a layout without this id cannot be bound.
    view = Utils.findRequiredView(source, R.id.text_modify_getCode, "field 'textModifyGetCode' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.textModifyGetCode = Utils.castView(view, R.id.text_modify_getCode, "field 'textModifyGetCode'", TextView.class);
    getCodeView = view;
    // All three listeners route to the same onViewClicked, which tells the buttons apart by id;
    // the debouncing base ignores repeat clicks until the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_modify_submit, "field 'textModifySubmit' and method 'onViewClicked'");
    target.textModifySubmit = Utils.castView(view, R.id.text_modify_submit, "field 'textModifySubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_modify_notReceive, "field 'textModifyNotReceive' and method 'onViewClicked'");
    target.textModifyNotReceive = Utils.castView(view, R.id.text_modify_notReceive, "field 'textModifyNotReceive'", TextView.class);
    notReceiveView = view;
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
    ModifySecurityPhoneActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPwdTitle = null;
    target.editModifyCode = null;
    target.textModifyGetCode = null;
    target.textModifySubmit = null;
    target.textModifyNotReceive = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    notReceiveView.setOnClickListener(null);
    notReceiveView = null;
  }
}
