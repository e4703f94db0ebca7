/*
 * Looks up the tab layout and view pager in a DemandActivity's view tree and assigns them to its
 * fields; unbind nulls them again. The constructor must run before those fields are used, and
 * unbind may run only once.
 */
package com.braderex.app.demandcentre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import com.braderex.kdlibrary.View.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the views of DemandActivity by id; findRequiredViewAsType throws if a view is missing or of
 * the wrong type.
 */
public class DemandActivity_ViewBinding<T extends DemandActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DemandActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;


        // Dropping the reference releases the activity and marks this binding as spent.
        this.target = null;
    }
}
