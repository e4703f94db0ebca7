/*
 * Collects a payment password in one of two modes chosen by the pageType extra. A value of 1 sets
 * a new password by asking for it twice, and any other value checks an entered password. The input
 * view reports through the listener callbacks here, and the presenter saves or verifies the
 * password and answers through the contract view methods. Two of those answers finish the screen
 * and post a BankCardPaymentEvent: clearPasswordInput posts type 2 and setSubmitEnabled posts type
 * 1, and PayOrderActivity acts on both.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.pay.event.BankCardPaymentEvent;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerPayPasswordComponent;
import com.braderex.app.pay.mvp.contract.PayPasswordContract;
import com.braderex.app.pay.mvp.presenter.PayPasswordPresenter;
import com.braderex.app.pay.view.PayPsdInputView;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/PayPwdActivity")
public class PayPasswordActivity extends BaseMvpActivity<PayPasswordPresenter> implements PayPasswordContract.View, PayPsdInputView.onPasswordListener {

    @BindView(R2.id.pwd_input_view)
    PayPsdInputView mPwdInputView;
    @BindView(R2.id.mTitleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.tv_bottom_tips)
    TextView mBootomTips;
    @BindView(R2.id.tv_payment_method)
    TextView mTips;
    int pageType;
    LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayPasswordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.pay_activity_set_paypwd;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Any value other than 1, including a missing extra, gives the input mode and hides the
        // step hint.
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 1) {
            mTitleBar.getCenterTextView().setText("设置支付密码");
            mBootomTips.setText(getResources().getString(R.string.pay_set_password_tip));
        } else {
            mTitleBar.getCenterTextView().setText("输入支付密码");
            mBootomTips.setText(getResources().getString(R.string.pay_input_password_tip));
            mTips.setVisibility(View.GONE);
        }
        // Registers this activity as the listener for the input view's callbacks.
        mPwdInputView.setComparePassword(PayPasswordActivity.this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onPasswordMismatch(String tip, String password) {
        SimpleToast.showToast("两次密码不一致");
        mPwdInputView.clearInput();
    }

    @Override
    public void onPasswordInputComplete(String password) {
        // The confirmed value is passed as both arguments to savePassword.
        mPresenter.savePassword(password, password);
    }

    @Override
    public void onPasswordEntered(String password) {
        // In set mode the first entry becomes the value to compare against, and the field is
        // cleared for the second entry; a mismatch returns through onPasswordMismatch, which
        // clears the field again.
        if (pageType == 1) {
            mTips.setText("再次输入");
            mPwdInputView.clearInput();
            mPwdInputView.setComparePassword(password);
        } else {
            mPresenter.verifyPassword(password);
        }
    }

    @Override
    public void clearPasswordInput() {
        // The screen closes, and type 2 makes PayOrderActivity enable balance and open the
        // add-card form.
        finish();
        EventBus.getDefault().post(BankCardPaymentEvent.create(2));
    }

    @Override
    public void showPasswordError(String tip) {
        mPwdInputView.clearInput();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The screen closes, and type 1 makes PayOrderActivity pay the order with the selected
        // card.
        finish();
        EventBus.getDefault().post(BankCardPaymentEvent.create(1));
    }

    @Override
    public void onPasswordFailure(String failureMsg) {
        SimpleToast.showToast(failureMsg);
        mPwdInputView.clearInput();
    }

    @Override
    public void showConfirmError(String tips) {
        // The message is set only while the dialog is hidden, so a repeated call keeps the first
        // message.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMsg(tips);
            loadingDialog.show();
        }
    }

    @Override
    public void onPasswordSuccess() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
