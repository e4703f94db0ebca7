/*
 * Binds clicks from the result screen's back and record views to
 * WithdrawalResultActivity.onViewClicked, keeping both views so unbind can remove the listeners.
 * No activity fields are set, because the activity declares none.
 */
package member.minewallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawalResultActivity_ViewBinding implements Unbinder {
    private WithdrawalResultActivity target;
    private View tvWithdrawalResultBackView;
    private View tvWithdrawalResultTrView;

    @UiThread
    public WithdrawalResultActivity_ViewBinding(WithdrawalResultActivity target) {
        // Searches the window's decor view when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalResultActivity_ViewBinding(final WithdrawalResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, so a missing button fails at
        // bind time.
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_result_back, "method 'onViewClicked'");
        tvWithdrawalResultBackView = view;
        // The debouncing wrapper ignores rapid repeat taps, so for example one double tap on back
        // posts the refresh event only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_result_tr, "method 'onViewClicked'");
        tvWithdrawalResultTrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalResultActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops their captured reference to the activity.
        tvWithdrawalResultBackView.setOnClickListener(null);
        tvWithdrawalResultBackView = null;
        tvWithdrawalResultTrView.setOnClickListener(null);
        tvWithdrawalResultTrView = null;
    }
}
