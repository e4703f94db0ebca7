/*
 * Assigns the seven @BindView fields of a MyOrderDetailsAdapter from views found by id inside a
 * source view, and clears them again in unbind. Each lookup throws if the id is missing or the
 * view has the wrong type, so the source must contain every listed id. unbind may be called once,
 * and a second call throws.
 */
package com.braderex.app.store.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class MyOrderDetailsAdapter_ViewBinding<T extends MyOrderDetailsAdapter> implements Unbinder {
    /**
     * Null after unbind; the guard in unbind uses this to reject a repeat call.
     */
    protected T target;

    @UiThread
    public MyOrderDetailsAdapter_ViewBinding(T target, View source) {
        this.target = target;

        target.myorderDetailsItemIv = Utils.findRequiredViewAsType(source, R.id.myorder_details_item_iv, "field 'myorderDetailsItemIv'", ImageView.class);
        target.myorderDetailsItemTitleTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_item_title_tv, "field 'myorderDetailsItemTitleTv'", TextView.class);
        target.myorderDetailsItemContentTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_item_content_tv, "field 'myorderDetailsItemContentTv'", TextView.class);
        target.myorderDetailsItemMoneyTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_item_money_tv, "field 'myorderDetailsItemMoneyTv'", TextView.class);
        target.myorderDetailsItemPriceTv = Utils.findRequiredViewAsType(source, R.id.myorder_details_item_price_tv, "field 'myorderDetailsItemPriceTv'", TextView.class);
        target.X = Utils.findRequiredViewAsType(source, R.id.X, "field 'X'", TextView.class);
        target.myorderDetailsItemNumber = Utils.findRequiredViewAsType(source, R.id.myorder_details_item_number, "field 'myorderDetailsItemNumber'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myorderDetailsItemIv = null;
        target.myorderDetailsItemTitleTv = null;
        target.myorderDetailsItemContentTv = null;
        target.myorderDetailsItemMoneyTv = null;
        target.myorderDetailsItemPriceTv = null;
        target.X = null;
        target.myorderDetailsItemNumber = null;

        // Cleared after the fields so a later unbind hits the guard; no listeners are set here, so
        // there is nothing else to detach.
        this.target = null;
    }
}
