/*
 * Binds the bank card list activity's title bar, list and bottom button into its fields and
 * forwards clicks on that button to onViewClicked. unbind clears all three fields and removes the
 * listener. Only the required lookups are used, so a missing view or a view of the wrong type
 * fails at construction.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class BankCardListActivity_ViewBinding implements Unbinder {
    private BankCardListActivity target;

    /**
     * Held only so unbind can detach the click listener after the activity's field has been
     * nulled.
     */
    private View modifyBankCardView;

    @UiThread
    public BankCardListActivity_ViewBinding(BankCardListActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
        this.target = target;

        View view;
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_bankCard, "field 'tvModifyBankCard' and method 'onViewClicked'");
        target.tvModifyBankCard = Utils.castView(view, R.id.tv_modify_bankCard, "field 'tvModifyBankCard'", TextView.class);
        modifyBankCardView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // step has run, so rapid taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardListActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitle = null;
        target.recyclerView = null;
        target.tvModifyBankCard = null;

        // Detaching the listener releases the anonymous class that captures the activity.
        modifyBankCardView.setOnClickListener(null);
        modifyBankCardView = null;
    }
}
