/*
 * Wires an OtherLoginActivity's views to its fields. The constructor looks up five required views
 * under the source view and stores them on the target. It also gives the cancel, get-code and
 * confirm text views a debouncing click listener that forwards to target.onClick. Those three
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind works once: it nulls the target's view fields, clears the listeners and drops the
 * target, and any later call throws.
 */
package com.braderex.app.loginandregister.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class OtherLoginActivity_ViewBinding<T extends OtherLoginActivity> implements Unbinder {
  protected T target;

  private View view2131691343;

  private View view2131691344;

  private View view2131691347;

  @UiThread
  public OtherLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that a failed lookup of this required
    // id reports what it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_other_login_cancle, "field 'tvOtherLoginCancle' and method 'onClick'");
    target.tvOtherLoginCancle = Utils.castView(view, R.id.tv_other_login_cancle, "field 'tvOtherLoginCancle'", TextView.class);
    view2131691343 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login_getcode, "field 'tvOtherLoginGetcode' and method 'onClick'");
    target.tvOtherLoginGetcode = Utils.castView(view, R.id.tv_other_login_getcode, "field 'tvOtherLoginGetcode'", TextView.class);
    view2131691344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOtherLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_other_login_phone, "field 'etOtherLoginPhone'", EditText.class);
    target.etOtherLoginCode = Utils.findRequiredViewAsType(source, R.id.et_other_login_code, "field 'etOtherLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_other_login_sure, "field 'tvOtherLoginSure' and method 'onClick'");
    target.tvOtherLoginSure = Utils.castView(view, R.id.tv_other_login_sure, "field 'tvOtherLoginSure'", TextView.class);
    view2131691347 = view;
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
    // target is set to null at the end of this method, so a repeated unbind is caught here instead
    // of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOtherLoginCancle = null;
    target.tvOtherLoginGetcode = null;
    target.etOtherLoginPhone = null;
    target.etOtherLoginCode = null;
    target.tvOtherLoginSure = null;

    // Listeners are cleared before the references are dropped so the views stop holding anonymous
    // listeners that capture the target.
    view2131691343.setOnClickListener(null);
    view2131691343 = null;
    view2131691344.setOnClickListener(null);
    view2131691344 = null;
    view2131691347.setOnClickListener(null);
    view2131691347 = null;

    this.target = null;
  }
}
