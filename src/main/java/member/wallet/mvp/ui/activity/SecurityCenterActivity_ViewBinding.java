/*
 * Binds SecurityCenterActivity's title bar by id and sends taps on the phone and password rows to
 * the activity's onViewClicked, which tells them apart by id. Only the title bar becomes an
 * activity field; the rows are kept here so unbind can remove their listeners. The target field
 * doubles as the bound flag for unbind.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  private View viewSafePhone;

  private View viewSafePwd;

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // The decor view is the root, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleSafe = Utils.findRequiredViewAsType(source, R.id.title_safe, "field 'titleSafe'", CommonTitleBar.class);
    // The rows have click bindings but no activity fields, so this class keeps their views only to
    // clear the listeners later.
    view = Utils.findRequiredView(source, R.id.rl_safe_phone, "method 'onViewClicked'");
    viewSafePhone = view;
    // The debouncing listener drops quick repeat taps, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe_pwd, "method 'onViewClicked'");
    viewSafePwd = view;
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
    SecurityCenterActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSafe = null;

    viewSafePhone.setOnClickListener(null);
    viewSafePhone = null;
    viewSafePwd.setOnClickListener(null);
    viewSafePwd = null;
  }
}
