/*
 * Screen where the user enters a recharge amount and goes on to payment. A CashierInputFilter
 * limits what can be typed. A TextWatcher recomputes canSubmit after every edit and restyles the
 * next button as active or greyed, and the click handler checks that flag before passing the typed
 * amount to OrderPaymentActivity. The card row opens ChoosePaymentActivity, and the title's right
 * text opens the recharge notes.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.shopcart.act.OrderPaymentActivity;
import com.braderex.app.demandcentre.view.CashierInputFilter;

public class AccountRechargeActivity extends BaseActivity {

    @BindView(R.id.iv_account_recharge_icon)
    ImageView ivCardIcon;
    @BindView(R.id.tv_account_recharge_name)
    TextView tvCardName;
    @BindView(R.id.tv_account_recharge_number)
    TextView tvCardNumber;
    @BindView(R.id.et_account_recharge_amount)
    EditText etAmount;
    @BindView(R.id.iv_account_recharge_right)
    ImageView ivAccountRechargeRight;
    @BindView(R.id.rl_account_recharge_card)
    RelativeLayout rlAccountRechargeCard;
    @BindView(R.id.tv_account_recharge_amount)
    TextView tvAccountRechargeAmount;
    @BindView(R.id.tv_account_recharge_next)
    TextView tvAccountRechargeNext;
    /**
     * Set only by the text watcher. It stays false until a nonzero amount is entered, because the
     * next button remains clickable whatever its style.
     */
    private boolean canSubmit = false;

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.account_recharge).setRightText(R.string.recharge_notes);
        //动态设置filter
        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        InputFilter[] filters = {cashierInputFilter};
        // setFilters replaces any filters already set on the field, leaving the cashier filter as
        // the only one.
        etAmount.setFilters(filters);

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Empty text, or text that parses to zero such as "0" or "0.00", gives the grey style
            // and canSubmit false, while "12.5" gives white text on order_payment_shape and true.
            // The length check comes first, so Float.valueOf is never called on empty text.
            @Override
            public void afterTextChanged(Editable editable) {
                //设置差异化界面和 按钮能否点击
                if (etAmount.getText().toString().length() != 0 && Float.valueOf(etAmount.getText().toString()) != 0) {
                    tvAccountRechargeNext.setBackgroundResource(R.drawable.order_payment_shape);
                    tvAccountRechargeNext.setTextColor(ContextCompat.getColor(getThis(), R.color.white));
                    canSubmit = true;
                } else {
                    tvAccountRechargeNext.setBackgroundResource(R.drawable.graydd_bg_shape);
                    tvAccountRechargeNext.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_99));
                    canSubmit = false;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_recharge;
    }


    @OnClick({R.id.rl_account_recharge_card, R.id.tv_account_recharge_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the payment-method picker.
            case R.id.rl_account_recharge_card:
                gotoActivity(ChoosePaymentActivity.class);
                break;
            case R.id.tv_account_recharge_next:
                // Without this check a greyed button would still navigate with an empty or zero
                // amount.
                if (canSubmit) {
                    Bundle mBundle = new Bundle();
                    // Passes the raw text under "recharge", for example "12.50", not a parsed
                    // number.
                    mBundle.putString("recharge", etAmount.getText().toString());
                    gotoActivity(OrderPaymentActivity.class, mBundle);
                }
                break;
        }
    }

    /**
     * 充值须知点击
     */
    @Override
    public void onClickRight() {
        Intent mIntent = new Intent(this, RechargeNotesActivity.class);
        // Opens the notes screen with notes_type set to 0.
        mIntent.putExtra("notes_type", 0);
        startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click methods after the base onCreate.
        ButterKnife.bind(this);
    }
}
