/*
 * Binds CompanyNameActivity's emoji-checking text field and title bar by id, and unbind clears
 * them again.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ContainsEmojiEditText;

public class CompanyNameActivity_ViewBinding implements Unbinder {
  private CompanyNameActivity target;

  @UiThread
  public CompanyNameActivity_ViewBinding(CompanyNameActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNameActivity_ViewBinding(CompanyNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain both views.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", ContainsEmojiEditText.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNameActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.barCommon = null;
  }
}
