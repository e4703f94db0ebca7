/*
 * Binds the fragment's three view fields to views in the inflated layout, and clears them again.
 * The constructor finds each view by id and checks its type. unbind nulls the fields and the
 * stored target, so a second call throws.
 */
package com.braderex.app.demandcentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class MyReleaseFragment_ViewBinding<T extends MyReleaseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyReleaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, naming the field in the
        // message.
        target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.my_demand, "field 'pullToRefreshListView'", PullToRefreshListView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
        target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once cleared, the fragment's callbacks find pullToRefreshListView null and skip their UI
        // updates.
        target.pullToRefreshListView = null;
        target.no_data = null;
        target.data_text = null;

        this.target = null;
    }
}
