/*
 * Binds the views of ReplacePhoneActivity to its fields by resource ID and sends taps on the
 * get-code and submit views to the activity's onViewClicked. A constructor looks up every view
 * once, either from the activity's decor view or from a given root. It keeps the two clickable
 * views so unbind can detach their listeners. unbind may run only once after binding, and it nulls
 * every field the constructor set.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ClearableEditText;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are already cleared.
   */
  private ReplacePhoneActivity target;

  /**
   * Held only so unbind can remove the click listener installed on this view.
   */
  private View viewGetAuthcode;

  private View viewRealNameSubmit;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the ID is not found under source or the view has
    // a different class. A layout change therefore fails here, at bind time, rather than later.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ctbBack = Utils.findRequiredViewAsType(source, R.id.ctb_back, "field 'ctbBack'", CommonTitleBar.class);
    target.etRealNameMobile = Utils.findRequiredViewAsType(source, R.id.et_real_name_mobile, "field 'etRealNameMobile'", ClearableEditText.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.rlGetAuthcode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlGetAuthcode'", RelativeLayout.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onViewClicked'");
    target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
    viewGetAuthcode = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // processed. Both clickable views pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name_submit, "field 'tvRealNameSubmit' and method 'onViewClicked'");
    target.tvRealNameSubmit = Utils.castView(view, R.id.tv_real_name_submit, "field 'tvRealNameSubmit'", TextView.class);
    viewRealNameSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacePhoneActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.ctbBack = null;
    target.etRealNameMobile = null;
    target.tvAuth = null;
    target.rlGetAuthcode = null;
    target.etAuthCode = null;
    target.tvGetAuthcode = null;
    target.tvRealNameSubmit = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    viewGetAuthcode.setOnClickListener(null);
    viewGetAuthcode = null;
    viewRealNameSubmit.setOnClickListener(null);
    viewRealNameSubmit = null;
  }
}
