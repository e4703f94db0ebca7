/*
 * Looks up ChangePayPassWordActivity's views by id and stores them in the activity's fields.
 * Clicks on three of them (the code input, the get-code view and the reset view) go to the single
 * onClick, which receives the clicked view and can tell them apart by it. unbind nulls every field
 * and listener, and it must be called once on a bound instance.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ChangePayPassWordActivity_ViewBinding<T extends ChangePayPassWordActivity> implements Unbinder {
    protected T target;
    /**
     * One saved reference per clickable view, used by unbind to remove its listener.
     */
    private View etMoblieView;
    private View tvGetCodeView;
    private View tvResetView;

    @UiThread
    public ChangePayPassWordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvBindNum = Utils.findRequiredViewAsType(source, R.id.tv_already_bind_num, "field 'tvBindNum'", TextView.class);
        // The EditText also gets a click listener, so taps on the input field reach onClick as
        // well.
        View view = Utils.findRequiredView(source, R.id.et_change_pay_psd_code, "field 'etMoblie' and method 'onClick'");
        target.etMoblie = Utils.castView(view, R.id.et_change_pay_psd_code, "field 'etMoblie'", EditText.class);
        etMoblieView = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view is reused for each clickable lookup, and each result is saved to its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_change_pay_psd_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_change_pay_psd_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_pay_psd_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = Utils.castView(view, R.id.tv_change_pay_psd_reset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llChangePayPsd1 = Utils.findRequiredViewAsType(source, R.id.ll_change_pay_psd1, "field 'llChangePayPsd1'", LinearLayout.class);
        target.llChangePayPsd2 = Utils.findRequiredViewAsType(source, R.id.ll_change_pay_psd2, "field 'llChangePayPsd2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBindNum = null;
        target.etMoblie = null;
        target.tvGetCode = null;
        target.tvReset = null;
        target.llChangePayPsd1 = null;
        target.llChangePayPsd2 = null;

        // Each clickable view's listener captured target, so clearing them releases the activity.
        etMoblieView.setOnClickListener(null);
        etMoblieView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;

        this.target = null;
    }
}
