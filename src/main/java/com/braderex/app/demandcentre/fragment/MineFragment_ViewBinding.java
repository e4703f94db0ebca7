/*
 * Binds MineFragment's tab strip, pager, not-logged-in panel, login button and data panel from
 * source into the fragment's fields. unbind() nulls all five and then the target, and works only
 * once per binding.
 */
package com.braderex.app.demandcentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the views of MineFragment by id; findRequiredViewAsType throws if a view is missing or of
 * the wrong type.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Lookups run in field order; the first missing id throws and leaves the later fields
        // unset.
        target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabTitle'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
        target.no_login = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'no_login'", LinearLayout.class);
        // Only the view is bound here; this binding attaches no click listener to the button.
        target.myrelease_login = Utils.findRequiredViewAsType(source, R.id.myrelease_login, "field 'myrelease_login'", Button.class);
        target.my_release_data = Utils.findRequiredViewAsType(source, R.id.my_release_data, "field 'my_release_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws a clear message on a second call instead of a NullPointerException on target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabTitle = null;
        target.mViewPager = null;
        target.no_login = null;
        target.myrelease_login = null;
        target.my_release_data = null;


        // Cleared last, after the fields, so the guard above trips on any later call.
        this.target = null;
    }
}
