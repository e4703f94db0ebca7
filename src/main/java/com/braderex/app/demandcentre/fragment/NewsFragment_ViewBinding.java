/*
 * Binds NewsFragment's pull-to-refresh list, empty-state layout, login button and no-content text,
 * and routes taps on the login button to target.onViewClicked(). unbind() reverses both steps: it
 * nulls the fields, then removes the click listener, then drops the target.
 */
package com.braderex.app.demandcentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds the views of NewsFragment by id; findRequiredViewAsType throws if a view is missing or of
 * the wrong type.
 */
public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can detach the listener from the exact view it was set on.
     */
    private View view_bt_login;

    @UiThread
    public NewsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // prlv_news is a PullToRefreshListView, unlike the LoadListView used by the grab-order and
        // sort bindings.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.prlv_news, "field 'mListView'", PullToRefreshListView.class);
        target.llNoDemand = Utils.findRequiredViewAsType(source, R.id.ll_no_demand, "field 'llNoDemand'", RelativeLayout.class);
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
        // Looks up bt_login a second time, untyped, only to hang the click handler on it; the same
        // view is also bound to btLogin above.
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
        view_bt_login = view;
        // DebouncingOnClickListener drops further clicks until the main thread has reset it, so a
        // quick double tap calls onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.llNoDemand = null;
        target.btLogin = null;
        target.tvNoContent = null;

        // The anonymous listener captures target, so removing it stops the button from holding the
        // fragment after unbind.
        view_bt_login.setOnClickListener(null);
        view_bt_login = null;

        this.target = null;
    }
}
