/*
 * Connects GoodsCollectFragment's fields to views found in the given source view and routes clicks
 * on the cancel text to onCilck. The constructor looks up each required view by id and type.
 * unbind later clears every field and the click listener so the fragment holds no views, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import member.SwipeMenuView.RefreshSwipeMenuListView;

public class GoodsCollectFragment_ViewBinding<T extends GoodsCollectFragment> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View tvCannelView;

    @UiThread
    public GoodsCollectFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rsmLv = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'rsmLv'",
                                                    RefreshSwipeMenuListView.class);
        target.noSrcollLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'noSrcollLv'",
                                                         RefreshSwipeMenuListView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);

        // Looked up untyped first because the same view both fills tvCannel and receives the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_cannel, "field 'tvCannel' and method 'onCilck'");
        target.tvCannel = Utils.castView(view, R.id.tv_cannel, "field 'tvCannel'", TextView.class);
        tvCannelView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one onCilck
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCilck(view);
            }
        });
        target.llParentEdit = Utils.findRequiredViewAsType(source, R.id.ll_parent_edit, "field 'llParentEdit'", RelativeLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rsmLv = null;
        target.noSrcollLv = null;
        target.tv1 = null;
        target.tvNum = null;
        target.tv2 = null;
        target.tvCannel = null;
        target.llParentEdit = null;
        target.llData = null;
        target.llNoData = null;

        tvCannelView.setOnClickListener(null);
        tvCannelView = null;

        this.target = null;
    }
}
