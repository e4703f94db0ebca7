/*
 * Runs the screen where the user enters an SMS code for an order. initWidget fills orderNo,
 * acctNoId and mobile from the Intent, shows the number in the tip and starts a 60-second
 * countdown that keeps the resend link disabled. Resend and next clicks go to the presenter with
 * the order number and account id, and the View callbacks show or hide the loading dialog, toast
 * errors, re-enable resend, or post a payment event and close. onDestroy cancels the timer and
 * removes finishRunnable.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.event.BankCardPaymentEvent;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerVerificationCodeComponent;
import com.braderex.app.pay.mvp.contract.VerificationCodeContract;
import com.braderex.app.pay.mvp.presenter.VerificationCodePresenter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/VerificationCodeActivity")
public class VerificationCodeActivity extends BaseMvpActivity<VerificationCodePresenter> implements VerificationCodeContract.View {

    @Autowired(name = "orderNo")
    String orderNo;     //订单编号
    @Autowired(name = "acctNoId")
    String acctNoId;
    @Autowired(name = "mobile")
    String mobile;      //手机号码
    @BindView(R2.id.common_title)
    CommonTitleBar commonTitle;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.et_mobileValidateCode)
    EditText etMobileValidateCode;
    @BindView(R2.id.tv_sendSms)
    TextView tvSendSms;
    @BindView(R2.id.btn_next)
    TextView btnNext;
    LoadingDialog loadingDialog;


    public VerificationCodeActivity() {
    }

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread; onDestroy
     * removes finishRunnable from it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable finishRunnable = this::closeAndOpenMine;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerificationCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.pay_activity_verification_code;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        // Injection must come before the tip below, which reads mobile; a null mobile would be
        // formatted as the text null.
        ARouter.getInstance().inject(this);
        tvTips.setText(String.format("已发送验证码至%s", mobile));
        // Starts the 60-second countdown at once, so resend stays disabled for the first minute.
        enableSendButton();
    }

    @Override
    public void onVerifySuccess() {
        // Subscribers on the default EventBus receive the event created with 4 before this screen
        // finishes.
        EventBus.getDefault().post(BankCardPaymentEvent.create(4));
        finish();
    }

    @Override
    public void showCodeError(String errorMessage) {
        // A null or empty message shows no toast.
        if (!EmptyUtils.isEmpty(errorMessage)) {
            SimpleToast.showToast(errorMessage);
        }

    }

    @Override
    public void enableSendButton() {
        // The null check covers calls after onDestroy, which cancels and nulls the timer.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        tvSendSms.setEnabled(false);
    }

    @Override
    public void onVerifyFailure(String s) {
        // If the countdown is still running, its next tick disables the link again within about a
        // second.
        tvSendSms.setEnabled(true);
    }

    @Override
    public void startCountdown() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void resetCountdown() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Finishes this screen, then opens the mine module's order list with argument 1; it is reached
     * only through finishRunnable.
     */
    private void closeAndOpenMine() {
        finish();
        MineModuleManager.openOrderList((Context) this, 1);
    }


    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(final long millisUntilFinished) {
            // Integer division truncates, so 59,500 ms left shows as 59 seconds.
            long leftSecond = millisUntilFinished / 1000;
            tvSendSms.setEnabled(false);
            tvSendSms.setTextColor(getResources().getColor(R.color.gray_99));
            tvSendSms.setText(String.format("%s秒后重发", leftSecond));
        }

        @Override
        public void onFinish() {
            // When the minute ends, the link gets the primary colour and the resend label and
            // becomes clickable.
            tvSendSms.setTextColor(getResources().getColor(R.color.HJColorPrimary));
            tvSendSms.setText("重新发送");
            tvSendSms.setEnabled(true);
        }
    };

    @OnClick({R2.id.tv_sendSms, R2.id.btn_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sendSms) {
            mPresenter.sendCode(orderNo, acctNoId);
        } else if (id == R.id.btn_next) {
            String validateCode = etMobileValidateCode.getText().toString();
            // The raw text is passed even if empty; any check on the code is left to the
            // presenter.
            mPresenter.verifyCode(orderNo, acctNoId, validateCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            // Cancelling stops further ticks from touching views of a destroyed activity; nulling
            // makes enableSendButton skip the timer afterwards.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(finishRunnable);
    }

}
