/*
 * Connects the home screen's top query view, bottom query view and title bar back button to the
 * activity's single onClick method, and removes those connections on unbind. The constructor must
 * run before any click can reach the activity. unbind must run at most once, because the target is
 * cleared on the first call.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.patent.R;

/**
 * Keeps the target and the three views so that unbind can detach each listener it set.
 */
public class PatentHomeActivity_ViewBinding implements Unbinder {
    private PatentHomeActivity target;

    private View viewTopQuery;
    private View viewBottomQuery;
    private View viewTitleBarBack;

    @UiThread
    public PatentHomeActivity_ViewBinding(PatentHomeActivity target) {
        // The window's decor view is used as the root to search, so views anywhere in the
        // activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatentHomeActivity_ViewBinding(final PatentHomeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under source. The description string names the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.top_query, "method 'onClick'");
        viewTopQuery = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled, so double taps do not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share this one onClick, so the activity has to tell them apart
                // by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_query, "method 'onClick'");
        viewBottomQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
        viewTitleBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind fails here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTopQuery.setOnClickListener(null);
        viewTopQuery = null;
        viewBottomQuery.setOnClickListener(null);
        viewBottomQuery = null;
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
    }
}
