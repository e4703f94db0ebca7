/*
 * Binds the three views of CityListActivity from a root view by id and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root. unbind works once: it nulls
 * the target, so a second call throws IllegalStateException.
 */
package com.braderex.app.map.city.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.map.R;
import com.braderex.app.map.utils.SideBar;

public class CityListActivity_ViewBinding implements Unbinder {
    private CityListActivity target;

    @UiThread
    public CityListActivity_ViewBinding(CityListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityListActivity_ViewBinding(CityListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view is
        // of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind fail, as checked above.
        this.target = null;

        target.mRecyclerView = null;
        target.dialog = null;
        target.sideBar = null;
    }
}
