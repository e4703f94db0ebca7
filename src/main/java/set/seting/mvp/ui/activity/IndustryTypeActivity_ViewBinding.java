/*
 * Looks up IndustryTypeActivity's list view, confirm text and title bar from a root view and
 * stores them in its fields, then sets those fields back to null on unbind.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import member.view.NoScrollListView;

public class IndustryTypeActivity_ViewBinding implements Unbinder {
  private IndustryTypeActivity target;

  @UiThread
  public IndustryTypeActivity_ViewBinding(IndustryTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryTypeActivity_ViewBinding(IndustryTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.chooseChildTypeLv = Utils.findRequiredViewAsType(source, R.id.choose_industry_type_lv, "field 'chooseChildTypeLv'", NoScrollListView.class);
    target.chooseChildTypeConfirm = Utils.findRequiredViewAsType(source, R.id.choose_industry_type_confirm, "field 'chooseChildTypeConfirm'", TextView.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryTypeActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseChildTypeLv = null;
    target.chooseChildTypeConfirm = null;
    target.barCommon = null;
  }
}
