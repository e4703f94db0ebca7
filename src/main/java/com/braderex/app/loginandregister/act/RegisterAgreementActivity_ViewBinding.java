/*
 * Binds RegisterAgreementActivity's WebView and confirm button by id and forwards debounced
 * confirm clicks to the activity's onClick. unbind clears both fields and the listener, and can
 * run only once.
 */
package com.braderex.app.loginandregister.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class RegisterAgreementActivity_ViewBinding implements Unbinder {
  private RegisterAgreementActivity target;

  private View view_bt_confirm;

  @UiThread
  public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target) {
    // Binding against the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAgreementActivity_ViewBinding(final RegisterAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException if the id is missing or the view has another class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view_bt_confirm = view;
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
    RegisterAgreementActivity target = this.target;
    // A second unbind throws here, before view_bt_confirm, already null, would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btConfirm = null;

    view_bt_confirm.setOnClickListener(null);
    view_bt_confirm = null;
  }
}
