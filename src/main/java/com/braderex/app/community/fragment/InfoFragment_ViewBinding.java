/*
 * Binds the fragment's lvInfo field on construction and nulls it in unbind; a second unbind
 * throws.
 */
package com.braderex.app.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds the feed list of fragment_info to the fragment's field and clears it again in unbind.
 */
public class InfoFragment_ViewBinding<T extends InfoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InfoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The field is bound to the view with id sv_info. That view must be a
        // PullToRefreshListView or the cast fails with an exception.
        target.lvInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'lvInfo'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvInfo = null;

        this.target = null;
    }
}
