/*
 * Binds MineInfoActivity's tab strip, view pager and title layout to views found under the source
 * view, and clears them again in unbind. None of these views gets a click listener, so unbind only
 * nulls the fields.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
        target.vpMineinfoContent = Utils.findRequiredViewAsType(source, R.id.vp_mineinfo_content, "field 'vpMineinfoContent'", NoScrollViewPager.class);
        target.pllTitle = Utils.findRequiredViewAsType(source, R.id.pll_title, "field 'pllTitle'", PercentLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pstsTabs = null;
        target.vpMineinfoContent = null;
        target.pllTitle = null;

        this.target = null;
    }
}
