/*
 * Fills the fragment's lvContent field from the given view at construction and nulls it on unbind.
 * Construction throws if the view is missing or is not a PullToRefreshListView.
 */
package com.braderex.app.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds the list of fragment_map_content to its field on the fragment and clears it again in
 * unbind.
 */
public class MapContentFragment_ViewBinding<T extends MapContentFragment> implements Unbinder {
    /**
     * Fragment being bound. It is null after unbind, so a second unbind throws
     * IllegalStateException.
     */
    protected T target;

    @UiThread
    public MapContentFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_map_content, "field 'lvContent'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvContent = null;

        this.target = null;
    }
}
