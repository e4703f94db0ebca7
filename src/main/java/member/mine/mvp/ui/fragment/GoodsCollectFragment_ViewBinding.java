/*
 * Binds the GoodsCollectFragment's view fields to views in its layout and clears them again. The
 * constructor looks up each required view by id in the source view and casts it to the field's
 * type. unbind nulls every field and may run only once per binding.
 */
package member.mine.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import member.SwipeMenuView.RefreshSwipeMenuListView;

public class GoodsCollectFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private GoodsCollectFragment target;

  @UiThread
  public GoodsCollectFragment_ViewBinding(GoodsCollectFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source view or the view has a different
    // type; the quoted field name is used in that error.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.rsmLv = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'rsmLv'", RefreshSwipeMenuListView.class);
    target.noSrcollLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'noSrcollLv'", RefreshSwipeMenuListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCannel = Utils.findRequiredViewAsType(source, R.id.tv_cannel, "field 'tvCannel'", TextView.class);
    target.llParentEdit = Utils.findRequiredViewAsType(source, R.id.ll_parent_edit, "field 'llParentEdit'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollectFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.llNoData = null;
    target.rsmLv = null;
    target.noSrcollLv = null;
    target.tvNum = null;
    target.tvCannel = null;
    target.llParentEdit = null;
    target.llData = null;
  }
}
