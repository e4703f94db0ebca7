/*
 * Connects GoodsListActivity to its layout. The constructor finds the back icon, the tab strip and
 * the pager inside source and stores them in the target's fields. It also gives the back icon a
 * debouncing listener that passes clicks to target.onClick. unbind undoes this by clearing the
 * fields and that listener, and it can run only once per binding.
 */
package com.braderex.app.serviceshop.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so that unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View viewIvSearchBack;

  @UiThread
  public GoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so the layout must already be
    // inflated. The description string appears only in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    viewIvSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.goodsListVp = Utils.findRequiredViewAsType(source, R.id.goods_list_vp, "field 'goodsListVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchBack = null;
    target.pstsTabs = null;
    target.goodsListVp = null;

    viewIvSearchBack.setOnClickListener(null);
    viewIvSearchBack = null;

    this.target = null;
  }
}
