/*
 * Binds the activity's views for Butter Knife: the constructor looks up five views by id under the
 * source view, assigns them to the activity's fields and routes clicks on the send and next views
 * to onViewClicked. unbind reverses this once, clearing the fields and detaching both listeners.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    private VerificationCodeActivity target;

    @UiThread
    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        // Uses the window's decor view as the root, so ids are searched through the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.commonTitle = Utils.findRequiredViewAsType(
                source,
                R.id.common_title,
                "field 'commonTitle'",
                CommonTitleBar.class);
        target.tvTips = Utils.findRequiredViewAsType(
                source,
                R.id.tv_tips,
                "field 'tvTips'",
                TextView.class);
        target.etMobileValidateCode = Utils.findRequiredViewAsType(
                source,
                R.id.et_mobileValidateCode,
                "field 'etMobileValidateCode'",
                EditText.class);
        // Found first and cast separately because the same object serves both the field and the
        // click listener.
        view = Utils.findRequiredView(
                source,
                R.id.tv_sendSms,
                "field 'tvSendSms' and method 'onViewClicked'");
        target.tvSendSms = Utils.castView(
                view,
                R.id.tv_sendSms,
                "field 'tvSendSms'",
                TextView.class);
        // Kept here because unbind nulls the target's fields before it detaches the listener.
        sendSmsView = view;
        // The debouncing listener ignores further clicks until the main thread has run its reset
        // after the previous one, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(
                source,
                R.id.btn_next,
                "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(
                view,
                R.id.btn_next,
                "field 'btnNext'",
                TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitle = null;
        target.tvTips = null;
        target.etMobileValidateCode = null;
        target.tvSendSms = null;
        target.btnNext = null;

        // Detaching drops the views' references to the anonymous listeners, which hold the
        // activity.
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }

    private View sendSmsView;
    private View nextView;
}
