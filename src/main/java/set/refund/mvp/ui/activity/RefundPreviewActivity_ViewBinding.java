/*
 * Binds the preview activity's only ViewPager field from a root view (the window's decor view by
 * default) and clears it on unbind. A missing or wrongly typed view throws at bind time with a
 * message naming the field.
 */
package set.refund.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundPreviewActivity_ViewBinding implements Unbinder {
  private RefundPreviewActivity target;

  @UiThread
  public RefundPreviewActivity_ViewBinding(RefundPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundPreviewActivity_ViewBinding(RefundPreviewActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundPreviewActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
  }
}
