/*
 * Binds SetPayPasswordActivity's code field, get-code text, submit text and tips text by id, and
 * sends taps on the get-code and submit texts to the activity's onViewClicked, which tells them
 * apart by id. The two clickable views are kept in fields so unbind can remove their listeners.
 * The target field doubles as the bound flag, and unbind nulls every bound activity field.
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

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  private View viewPasswordGetCode;

  private View viewPasswordSubmit;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // The decor view is the root, so ids anywhere in the window layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type, so layout
    // changes fail at bind time instead of as later null fields.
    target.editPasswordCode = Utils.findRequiredViewAsType(source, R.id.edit_password_code, "field 'editPasswordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_password_getCode, "field 'textPasswordGetCode' and method 'onViewClicked'");
    target.textPasswordGetCode = Utils.castView(view, R.id.text_password_getCode, "field 'textPasswordGetCode'", TextView.class);
    viewPasswordGetCode = view;
    // The debouncing listener drops taps that follow too closely, so a double tap does not send
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_password_submit, "field 'textPasswordSubmit' and method 'onViewClicked'");
    target.textPasswordSubmit = Utils.castView(view, R.id.text_password_submit, "field 'textPasswordSubmit'", TextView.class);
    viewPasswordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tips text has no click binding, so no view reference is kept for it.
    target.textPasswordTips = Utils.findRequiredViewAsType(source, R.id.text_password_tips, "field 'textPasswordTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPasswordCode = null;
    target.textPasswordGetCode = null;
    target.textPasswordSubmit = null;
    target.textPasswordTips = null;

    viewPasswordGetCode.setOnClickListener(null);
    viewPasswordGetCode = null;
    viewPasswordSubmit.setOnClickListener(null);
    viewPasswordSubmit = null;
  }
}
