/*
 * Binds the bank card form activity's views into its fields and sends clicks on the bank name and
 * next views to target.onViewClicked. unbind undoes all of this. Every lookup uses the required
 * variants, so a missing view or a view of the wrong type fails at construction instead of leaving
 * a null field. The two clickable views are also kept in fields here, so unbind can detach their
 * listeners after the activity's fields are cleared.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class BankCardFormActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private BankCardFormActivity target;

    /**
     * Kept only so unbind can remove the click listener from the bank name view.
     */
    private View bankNameView;
    private View nextView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs.
     */
    @UiThread
    public BankCardFormActivity_ViewBinding(BankCardFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardFormActivity_ViewBinding(final BankCardFormActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the field in the exception thrown when the id is absent or
        // the view is not a CommonTitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", EditText.class);
        target.rbCxk = Utils.findRequiredViewAsType(source, R.id.rb_cxk, "field 'rbCxk'", RadioButton.class);
        target.rbXyk = Utils.findRequiredViewAsType(source, R.id.rb_xyk, "field 'rbXyk'", RadioButton.class);
        // Looked up untyped first because the same view both fills tvBankName and receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName' and method 'onViewClicked'");
        target.tvBankName = Utils.castView(view, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
        bankNameView = view;
        // The debouncing listener drops any click that arrives before the previous click's
        // re-enable step has run on the main thread, so rapid taps do not call onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bankCardNumber, "field 'tvBankCardNumber'", EditText.class);
        target.tvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_IdCardNumber, "field 'tvIdCardNumber'", EditText.class);
        target.tvIdCardValidate = Utils.findRequiredViewAsType(source, R.id.tv_IdCardValidate, "field 'tvIdCardValidate'", EditText.class);
        target.tvCardSafetyCode = Utils.findRequiredViewAsType(source, R.id.tv_cardSafetyCode, "field 'tvCardSafetyCode'", EditText.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
        target.llExtensionPart = Utils.findRequiredViewAsType(source, R.id.ll_extension_part, "field 'llExtensionPart'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        nextView = view;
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
        BankCardFormActivity target = this.target;
        // Checking and nulling target before touching any field makes a second unbind fail fast
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvPersonName = null;
        target.rbCxk = null;
        target.rbXyk = null;
        target.tvBankName = null;
        target.tvBankCardNumber = null;
        target.tvIdCardNumber = null;
        target.tvIdCardValidate = null;
        target.tvCardSafetyCode = null;
        target.tvMobile = null;
        target.llExtensionPart = null;
        target.btnNext = null;

        // Removing the listeners matters because the anonymous listeners capture target, and the
        // views would otherwise keep reaching the activity through them.
        bankNameView.setOnClickListener(null);
        bankNameView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
