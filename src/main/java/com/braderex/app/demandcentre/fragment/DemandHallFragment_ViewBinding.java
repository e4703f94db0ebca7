/*
 * Fills the fragment's view fields from the inflated layout, routes sort-icon taps to
 * onViewClicked, and clears both in unbind. The constructor must run on the UI thread after
 * inflation. unbind may be called once.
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

public class DemandHallFragment_ViewBinding<T extends DemandHallFragment> implements Unbinder {
    protected T target;

    private View clickedView;

    @UiThread
    public DemandHallFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", LinearLayout.class);
        target.mRlSort = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mRlSort'", RelativeLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewpager'", ViewPager.class);
        target.idStick = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'idStick'", StickyNavLayout.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.pstsDemandsort = Utils.findRequiredViewAsType(source, R.id.psts_demandsort, "field 'pstsDemandsort'", PagerSlidingTabStrip.class);
        View view = Utils.findRequiredView(source, R.id.iv_demandsort, "field 'ivDemandsort' and method 'onViewClicked'");
        target.ivDemandsort = Utils.castView(view, R.id.iv_demandsort, "field 'ivDemandsort'", ImageView.class);
        // Kept so unbind can detach the listener from this view.
        clickedView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps, so one burst opens a single
        // popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.cb_demand_hall, "field 'mBanner'", CusConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is cleared at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields is what the fragment's null checks in its network callbacks detect
        // after the view is gone.
        target.idStickynavlayoutTopview = null;
        target.mRlSort = null;
        target.mViewpager = null;
        target.idStick = null;
        target.mPtrFrame = null;
        target.pstsDemandsort = null;
        target.ivDemandsort = null;
        target.mBanner = null;

        // Detaches the click listener so the view no longer holds the fragment through it.
        clickedView.setOnClickListener(null);
        clickedView = null;

        this.target = null;
    }
}
