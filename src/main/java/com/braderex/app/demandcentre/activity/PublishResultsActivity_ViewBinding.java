/*
 * Connects the activity's annotated fields to the views in a given layout and sends go-look clicks
 * to its onClick. unbind reverses this by nulling the fields and removing the click listener.
 */
package com.braderex.app.demandcentre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class PublishResultsActivity_ViewBinding<T extends PublishResultsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it sets.
     */
    private View viewGoLook;

    @UiThread
    public PublishResultsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.go_look, "field 'btGoLook' and method 'onClick'");
        target.btGoLook = Utils.castView(view, R.id.go_look, "field 'btGoLook'", Button.class);
        viewGoLook = view;
        // The debouncing listener passes a click on only when no other click was just handled, so
        // rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSourcenum = Utils.findRequiredViewAsType(source, R.id.tv_sourcenum, "field 'tvSourcenum'", TextView.class);
        target.lvResult = Utils.findRequiredViewAsType(source, R.id.demand_recommend_lv, "field 'lvResult'", NoScrollListView.class);
        target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.no_shop, "field 'tvNoShop'", TextView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ptrs_demand_detail, "field 'pullToRefresh'", PullToRefreshScrollView.class);
        target.ll_services = Utils.findRequiredViewAsType(source, R.id.ll_services, "field 'll_services'", LinearLayout.class);
        target.noService = Utils.findRequiredViewAsType(source, R.id.no_service, "field 'noService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btGoLook = null;
        target.tvSourcenum = null;
        target.lvResult = null;
        target.tvNoShop = null;
        target.pullToRefresh = null;
        target.ll_services = null;
        target.noService = null;

        // Removing the listener drops its reference to the activity, which it held through target.
        viewGoLook.setOnClickListener(null);
        viewGoLook = null;

        this.target = null;
    }
}
