/*
 * Connects GrabOrderListFragment to its layout: the constructor looks up the list and the
 * empty-state view in source and writes them into the fragment's fields, and unbind() clears them
 * again, so the fragment must not use those fields after unbind.
 */
package com.braderex.app.demandcentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import com.braderex.app.demandcentre.view.LoadListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the views of GrabOrderListFragment by id; findRequiredViewAsType throws if a view is missing or of
 * the wrong type.
 */
public class GrabOrderListFragment_ViewBinding<T extends GrabOrderListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GrabOrderListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Uses the same id_stickynavlayout_innerscrollview id as SortFragment's binding, so both
        // layouts must define it as a LoadListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mListView'", LoadListView.class);
        target.llNoDemand = Utils.findRequiredViewAsType(source, R.id.ll_no_demand, "field 'llNoDemand'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target null and throws here instead of failing later with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.llNoDemand = null;


        // Dropping the reference lets the fragment be collected even if this binding object is
        // still held.
        this.target = null;
    }
}
