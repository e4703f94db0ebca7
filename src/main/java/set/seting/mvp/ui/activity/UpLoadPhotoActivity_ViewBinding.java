/*
 * Binds only the upload screen's title bar to barCommon and clears it on unbind; the activity
 * looks up the grid and submit button itself. A second unbind throws because the target is cleared
 * first.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class UpLoadPhotoActivity_ViewBinding implements Unbinder {
  private UpLoadPhotoActivity target;

  @UiThread
  public UpLoadPhotoActivity_ViewBinding(UpLoadPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadPhotoActivity_ViewBinding(UpLoadPhotoActivity target, View source) {
    this.target = target;

    // Throws if bar_common is missing under source or is not a CommonTitleBar.
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barCommon = null;
  }
}
