/*
 * Fills the activity's @BindView fields from its view tree and clears them again on unbind.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.NoScrollListView;

public class ChooseIndustryActivity_ViewBinding implements Unbinder {
  private ChooseIndustryActivity target;

  @UiThread
  public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target) {
    // Searches the window's decor view, so every id in the activity's whole layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.lvTypeOne = Utils.findRequiredViewAsType(source, R.id.lv_type_one, "field 'lvTypeOne'", NoScrollListView.class);
    target.lvTypeTwo = Utils.findRequiredViewAsType(source, R.id.lv_type_two, "field 'lvTypeTwo'", NoScrollListView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.lvTypeThree = Utils.findRequiredViewAsType(source, R.id.lv_type_three, "field 'lvTypeThree'", NoScrollListView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIndustryActivity target = this.target;
    // Only one unbind is allowed; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds references to its views.
    target.lvTypeOne = null;
    target.lvTypeTwo = null;
    target.vLine = null;
    target.lvTypeThree = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.llParent = null;
    target.barCommon = null;
  }
}
