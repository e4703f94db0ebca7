/*
 * Binds ChooseTypeActivity's ListView and title bar by id, and unbind clears them again.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class ChooseTypeActivity_ViewBinding implements Unbinder {
  private ChooseTypeActivity target;

  @UiThread
  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain both views.
    target.chooseTypeLv = Utils.findRequiredViewAsType(source, R.id.choose_type_lv, "field 'chooseTypeLv'", ListView.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTypeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTypeLv = null;
    target.barCommon = null;
  }
}
