/*
 * Binds ModifyNewPhoneActivity's code field and its two buttons, and sends clicks on the get-code
 * and submit buttons to onViewClicked. The edit field is bound only as a field. unbind clears all
 * three fields and detaches the two listeners, and may run only once.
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

public class ModifyNewPhoneActivity_ViewBinding implements Unbinder {
  private ModifyNewPhoneActivity target;

  private View viewNewGetCode;

  private View viewNewSubmit;

  @UiThread
  public ModifyNewPhoneActivity_ViewBinding(ModifyNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNewPhoneActivity_ViewBinding(final ModifyNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and throws if it is missing or is not
    // an EditText.
    target.editNewCode = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_new_getCode, "field 'textNewGetCode' and method 'onViewClicked'");
    target.textNewGetCode = Utils.castView(view, R.id.text_new_getCode, "field 'textNewGetCode'", TextView.class);
    // Kept separately so unbind can remove this listener after target.textNewGetCode has been set
    // to null.
    viewNewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_new_submit, "field 'textNewSubmit' and method 'onViewClicked'");
    target.textNewSubmit = Utils.castView(view, R.id.text_new_submit, "field 'textNewSubmit'", TextView.class);
    viewNewSubmit = view;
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
    ModifyNewPhoneActivity target = this.target;
    // target is set to null before anything else is cleared, so a second unbind fails at once with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNewCode = null;
    target.textNewGetCode = null;
    target.textNewSubmit = null;

    // Removing the listeners drops the references to the activity that they hold through the
    // captured final target.
    viewNewGetCode.setOnClickListener(null);
    viewNewGetCode = null;
    viewNewSubmit.setOnClickListener(null);
    viewNewSubmit = null;
  }
}
