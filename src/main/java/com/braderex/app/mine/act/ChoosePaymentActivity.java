/*
 * Payment-method screen that binds a bank-card list, two balance check boxes with their labels,
 * and a link to add a new card. init only attaches an adapter built with the one-argument
 * ChooseBankCardAdapter constructor and loads no data itself.
 */
package com.braderex.app.mine.act;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.adapter.ChooseBankCardAdapter;
import com.braderex.kdlibrary.View.NoScrollListView;

/**
 * 选择支付方式
 */

public class ChoosePaymentActivity extends BaseActivity {
    @BindView(R.id.lv_choose_payment)
    NoScrollListView lvPayment;
    @BindView(R.id.cb_choose_payment_balance)
    CheckBox cbAccountBalance;
    @BindView(R.id.tv_choose_payment_balance_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.cb_choose_payment_balance_po)
    CheckBox cbBalancePo;
    @BindView(R.id.tv_choose_payment_balance_content_po)
    TextView tvBalancePo;

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.choose_payment);

        ChooseBankCardAdapter cardAdapter = new ChooseBankCardAdapter(this);
        lvPayment.setAdapter(cardAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_payment;
    }


    /**
     * Opens AddBankCardActivity through the base class's gotoActivity.
     */
    @OnClick(R.id.tv_choose_payment_new_bank_card)
    public void onClick() {
        gotoActivity(AddBankCardActivity.class);
    }
}
