/*
 * Binds the seven @BindView fields of ChangePayPassWordActivity by assigning views found by id
 * directly to its non-private fields, and unbind nulls them again. The one-argument constructor
 * searches the window's decor view, so it works only after the content view is set.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class ChangePayPassWordActivity_ViewBinding implements Unbinder {
  private ChangePayPassWordActivity target;

  @UiThread
  public ChangePayPassWordActivity_ViewBinding(ChangePayPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPassWordActivity_ViewBinding(ChangePayPassWordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type; the description
    // string names the field in that error.
    target.tvBindNum = Utils.findRequiredViewAsType(source, R.id.tv_already_bind_num, "field 'tvBindNum'", TextView.class);
    target.etMoblie = Utils.findRequiredViewAsType(source, R.id.et_change_pay_psd_code, "field 'etMoblie'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_change_pay_psd_code, "field 'tvGetCode'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_change_pay_psd_reset, "field 'tvReset'", TextView.class);
    target.llChangePayPsd1 = Utils.findRequiredViewAsType(source, R.id.ll_change_pay_psd1, "field 'llChangePayPsd1'", LinearLayout.class);
    target.llChangePayPsd2 = Utils.findRequiredViewAsType(source, R.id.ll_change_pay_psd2, "field 'llChangePayPsd2'", LinearLayout.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPassWordActivity target = this.target;
    // A second unbind fails with IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the check above catches any later call.
    this.target = null;

    target.tvBindNum = null;
    target.etMoblie = null;
    target.tvGetCode = null;
    target.tvReset = null;
    target.llChangePayPsd1 = null;
    target.llChangePayPsd2 = null;
    target.barCommon = null;
  }
}
