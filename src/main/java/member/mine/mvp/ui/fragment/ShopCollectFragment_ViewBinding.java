/*
 * Binds ShopCollectFragment's views to its layout by resource id and clears them on unbind(). It
 * covers the empty-state image and container, the two swipe-menu lists (one for normal mode, one
 * for edit mode), the cancel text, the edit bar, the data container and the selected-count text.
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

public class ShopCollectFragment_ViewBinding implements Unbinder {
  private ShopCollectFragment target;

  /**
   * Each lookup is required and type-checked, so a missing id or a view of the wrong type fails
   * here instead of leaving a field null.
   */
  @UiThread
  public ShopCollectFragment_ViewBinding(ShopCollectFragment target, View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    // The two lists have the same type and are told apart only by their ids.
    target.rsmLv = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'rsmLv'", RefreshSwipeMenuListView.class);
    target.noSrcollLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'noSrcollLv'", RefreshSwipeMenuListView.class);
    target.tvCannel = Utils.findRequiredViewAsType(source, R.id.tv_cannel, "field 'tvCannel'", TextView.class);
    target.llParentEdit = Utils.findRequiredViewAsType(source, R.id.ll_parent_edit, "field 'llParentEdit'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCollectFragment target = this.target;
    // A second unbind() throws, because target is cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.llNoData = null;
    target.rsmLv = null;
    target.noSrcollLv = null;
    target.tvCannel = null;
    target.llParentEdit = null;
    target.llData = null;
    target.tvNum = null;
  }
}
