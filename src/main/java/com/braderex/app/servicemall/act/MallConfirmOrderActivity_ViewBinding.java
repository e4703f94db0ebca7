/*
 * Connects the confirm-order screen's layout to the fields of a MallConfirmOrderActivity and
 * routes clicks on four of those views to its onViewClicked method. The constructor looks up each
 * view by id in the source view, casts it to the field's type and stores it on the target. Each
 * lookup is a required one, so a missing or wrongly typed view fails at bind time with a message
 * naming the field. The views that received listeners are also kept here, so unbind can detach
 * them after the target's fields are cleared. Call unbind once, after the constructor; a second
 * call throws.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * The type parameter lets the same binding fill the fields of a subclass of the activity.
 */
public class MallConfirmOrderActivity_ViewBinding<T extends MallConfirmOrderActivity> implements Unbinder {
    protected T target;

    /**
     * These four hold the same View objects as the matching target fields; they are kept
     * separately because unbind nulls the target's fields before it removes the listeners.
     */
    private View rlNoUsedContractView;
    private View rlHaveUsedContractView;
    private View rlCouponView;
    private View tvConfirmOrderView;

    @UiThread
    public MallConfirmOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivNoContract = Utils.findRequiredViewAsType(source, R.id.iv_no_contract, "field 'ivNoContract'", ImageView.class);
        // The lookup and the cast are separate steps because the untyped view is needed again
        // below, for the listener and for rlNoUsedContractView; the message names both the field
        // and the method so a failure points at both uses.
        view = Utils.findRequiredView(source, R.id.rl_no_used_contract, "field 'rlNoUsedContract' and method 'onViewClicked'");
        target.rlNoUsedContract = Utils.castView(view, R.id.rl_no_used_contract, "field 'rlNoUsedContract'", RelativeLayout.class);
        rlNoUsedContractView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so one handler on the activity serves all
                // four clickable views.
                target.onViewClicked(p0);
            }
        });
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvSubjectCategory = Utils.findRequiredViewAsType(source, R.id.tv_subject_category, "field 'tvSubjectCategory'", TextView.class);
        target.ivChooseContract = Utils.findRequiredViewAsType(source, R.id.iv_choose_contract, "field 'ivChooseContract'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_have_used_contract, "field 'rlHaveUsedContract' and method 'onViewClicked'");
        target.rlHaveUsedContract = Utils.castView(view, R.id.rl_have_used_contract, "field 'rlHaveUsedContract'", RelativeLayout.class);
        rlHaveUsedContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mlvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.mlv_confirm_order, "field 'mlvConfirmOrder'", MyListView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.etReferrer = Utils.findRequiredViewAsType(source, R.id.et_referrer, "field 'etReferrer'", EditText.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
        target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        rlCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.tv_preferential_price, "field 'tvPreferentialPrice'", TextView.class);
        target.tvPriceConfirm = Utils.findRequiredViewAsType(source, R.id.tv_price_confirm, "field 'tvPriceConfirm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onViewClicked'");
        target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
        tvConfirmOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llConfirmBottom = Utils.findRequiredViewAsType(source, R.id.ll_confirm_bottom, "field 'llConfirmBottom'", PercentLinearLayout.class);
        target.svConfirmOrder = Utils.findRequiredViewAsType(source, R.id.sv_confirm_order, "field 'svConfirmOrder'", ScrollView.class);
    }

    /**
     * A subclass that overrides unbind must call this version so these fields and listeners are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so this guard makes a repeated unbind fail
        // loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from keeping references to views from a layout
        // that is being torn down.
        target.ivNoContract = null;
        target.rlNoUsedContract = null;
        target.tvContacts = null;
        target.tvPhoneNumber = null;
        target.tvSubjectType = null;
        target.tvName = null;
        target.tvEmail = null;
        target.tvSubjectCategory = null;
        target.ivChooseContract = null;
        target.rlHaveUsedContract = null;
        target.mlvConfirmOrder = null;
        target.etMessage = null;
        target.etReferrer = null;
        target.tvCoupon = null;
        target.rlCoupon = null;
        target.tvPreferentialPrice = null;
        target.tvPriceConfirm = null;
        target.tvConfirmOrder = null;
        target.llConfirmBottom = null;
        target.svConfirmOrder = null;

        // Removing each listener releases the anonymous listener, which keeps a reference to the
        // target.
        rlNoUsedContractView.setOnClickListener(null);
        rlNoUsedContractView = null;
        rlHaveUsedContractView.setOnClickListener(null);
        rlHaveUsedContractView = null;
        rlCouponView.setOnClickListener(null);
        rlCouponView = null;
        tvConfirmOrderView.setOnClickListener(null);
        tvConfirmOrderView = null;

        // Clearing the target is what makes the guard at the top of this method trip on a later
        // call.
        this.target = null;
    }
}
