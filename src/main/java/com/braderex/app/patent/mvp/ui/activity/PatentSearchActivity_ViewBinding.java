/*
 * Finds the title bar and the history list in the search activity's view tree and stores them in
 * the activity's fields. On unbind it nulls those fields again.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.patent.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class PatentSearchActivity_ViewBinding implements Unbinder {
    private PatentSearchActivity target;

    @UiThread
    public PatentSearchActivity_ViewBinding(PatentSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatentSearchActivity_ViewBinding(PatentSearchActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given class. The message names the
        // field involved.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'mCommonTitle'", CommonTitleBar.class);
        target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local variable so its fields can still be cleared after
        // this.target is nulled. A second unbind throws instead.
        PatentSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitle = null;
        target.rvSearchHistory = null;
    }
}
