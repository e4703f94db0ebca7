/*
 * Binds GrabOrderFragment's fields to views in its layout by id and routes clicks on the sort icon
 * to onViewClicked. Each lookup throws if the id is missing or the view has another type, naming
 * the field in the message. unbind nulls every bound field, which the null checks in the
 * fragment's network callbacks rely on, and drops the click listener.
 */
package com.braderex.app.demandcentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.StickyNavLayout;
import com.braderex.app.view.banner.CusConvenientBanner;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GrabOrderFragment_ViewBinding<T extends GrabOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View ivGrabsortView;

  @UiThread
  public GrabOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", LinearLayout.class);
    target.mRlSort = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mRlSort'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewpager'", ViewPager.class);
    target.idStick = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'idStick'", StickyNavLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.psts_grabsort = Utils.findRequiredViewAsType(source, R.id.psts_grabsort, "field 'psts_grabsort'", PagerSlidingTabStrip.class);
    View view;
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.iv_grabsort, "field 'ivGrabsort' and method 'onViewClicked'");
    target.ivGrabsort = Utils.castView(view, R.id.iv_grabsort, "field 'ivGrabsort'", ImageView.class);
    ivGrabsortView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", CusConvenientBanner.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idStickynavlayoutTopview = null;
    target.mRlSort = null;
    target.mViewpager = null;
    target.idStick = null;
    target.mPtrFrame = null;
    target.psts_grabsort = null;
    target.ivGrabsort = null;
    target.convenientBanner = null;
    target.llNoData = null;

    // Without this, the view's listener would still hold the fragment and call onViewClicked.
    ivGrabsortView.setOnClickListener(null);
    ivGrabsortView = null;

    this.target = null;
  }
}
