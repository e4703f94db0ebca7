/*
 * Connects a WithdrawalActivity to its layout. It fills nine view fields and routes clicks from
 * six views to onViewClicked, whose id checks pick the action. All lookups happen in the
 * constructor, and unbind clears the activity's fields and then detaches every listener. The
 * binding keeps its own reference to each clickable view, because four of them have no field in
 * the activity. A second unbind throws, so each binding object is used for one bind and one
 * unbind.
 */
package member.minewallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run; the constructor sets it and unbind clears it
     * first.
     */
    private WithdrawalActivity target;
    /**
     * These six references exist only so unbind can remove the click listeners it installed.
     */
    private View tvWithdrawalVerificationCodeView;
    private View ivWithdrawalRuleView;
    private View ivBankTipView;
    private View tvWithdrawalQuotaView;
    private View tvWithdrawalRuleView;
    private View tvWithdrawalConfirmView;

    @UiThread
    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        // The decor view is used as the search root, covering the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the expected
        // class, so layout mismatches surface at bind time.
        target.tvWithdrawalBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_balance, "field 'tvWithdrawalBalance'", TextView.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
        target.etWithdrawalPayPassword = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_pay_password, "field 'etWithdrawalPayPassword'", EditText.class);
        target.tvWithdrawalPhone = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_phone, "field 'tvWithdrawalPhone'", TextView.class);
        target.etWithdrawalVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_verification_code, "field 'etWithdrawalVerificationCode'", EditText.class);
        // The verification code button is both a field and a click target, so it is found once and
        // cast instead of searched twice.
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_verification_code, "field 'tvWithdrawalVerificationCode' and method 'onViewClicked'");
        target.tvWithdrawalVerificationCode = Utils.castView(view, R.id.tv_withdrawal_verification_code, "field 'tvWithdrawalVerificationCode'", TextView.class);
        tvWithdrawalVerificationCodeView = view;
        // Debounced listeners ignore fast repeat taps, so for example the confirm button does not
        // submit twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rule checkbox is likewise a field and a click target; onViewClicked toggles its
        // image.
        view = Utils.findRequiredView(source, R.id.iv_withdrawal_rule, "field 'ivWithdrawalRule' and method 'onViewClicked'");
        target.ivWithdrawalRule = Utils.castView(view, R.id.iv_withdrawal_rule, "field 'ivWithdrawalRule'", ImageView.class);
        ivWithdrawalRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tip, quota, rule text and confirm views are only click targets, with no matching
        // field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_bank_tip, "method 'onViewClicked'");
        ivBankTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_quota, "method 'onViewClicked'");
        tvWithdrawalQuotaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_rule, "method 'onViewClicked'");
        tvWithdrawalRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_confirm, "method 'onViewClicked'");
        tvWithdrawalConfirmView = view;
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
        WithdrawalActivity target = this.target;
        // Fails fast on a repeated unbind instead of clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's views be collected once the activity is
        // destroyed.
        target.tvWithdrawalBalance = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.etWithdrawalAmount = null;
        target.etWithdrawalPayPassword = null;
        target.tvWithdrawalPhone = null;
        target.etWithdrawalVerificationCode = null;
        target.tvWithdrawalVerificationCode = null;
        target.ivWithdrawalRule = null;

        // Listeners capture the activity, so removing them stops these views from keeping it
        // reachable.
        tvWithdrawalVerificationCodeView.setOnClickListener(null);
        tvWithdrawalVerificationCodeView = null;
        ivWithdrawalRuleView.setOnClickListener(null);
        ivWithdrawalRuleView = null;
        ivBankTipView.setOnClickListener(null);
        ivBankTipView = null;
        tvWithdrawalQuotaView.setOnClickListener(null);
        tvWithdrawalQuotaView = null;
        tvWithdrawalRuleView.setOnClickListener(null);
        tvWithdrawalRuleView = null;
        tvWithdrawalConfirmView.setOnClickListener(null);
        tvWithdrawalConfirmView = null;
    }
}
