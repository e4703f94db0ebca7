/*
 * Sends an SMS verification code and drives the send button's countdown. sendCode checks the phone
 * number, disables the button and requests the code. On an empty success it shows the code area,
 * focuses the input and starts a 60 second timer; on failure it enables the button again. The
 * single countDownTimer field is shared across calls, and the activity given to the constructor,
 * not the one passed to sendCode, is the one checked for finishing.
 */
package com.braderex.app.mall.uitls;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;

/**
 * 确认订单页更换下单手机号时发送短信验证码：手机号有效时请求发送，成功后显示验证码输入区并倒计时 60 秒，
 * 倒计时期间发送按钮不可点。
 */
public class OrderSendCodeHelper {

    private final Activity activity;
    private CountDownTimer countDownTimer;

    public OrderSendCodeHelper(Activity activity) {
        this.activity = activity;
    }

    public void sendCode(Activity context, final TextView codeText, final View codeContainer, final EditText codeEdit,
                         String phone, String smsType) {
        // An invalid number only shows a toast: no request is made and the button state is left as
        // it was.
        if (!SimpleTextCheck.isMobileNumber(phone)) {
            SimpleToast.showToast("请输入正确的手机号");
            return;
        }
        ParamsBuilder params = new ParamsBuilder().add("phone", phone);
        if (smsType != null) {
            params.add("type", smsType);
        }
        // Disabled before the request so that repeated taps cannot send twice; only onFailure or
        // the timer's onFinish enables it again.
        codeText.setEnabled(false);
        ServiceManager.getLoginModule().sendSmsCode(params.toSignedMap())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // If the activity is closing, no views are touched and the button stays
                        // disabled.
                        if (activity.isFinishing()) {
                            return;
                        }
                        codeContainer.setVisibility(View.VISIBLE);
                        codeEdit.requestFocus();
                        startCountDown(codeText);
                    }

                    @Override
                    public void onFailure(com.braderex.app.lib.pub.http.result.HttpRespException e) {
                        super.onFailure(e);
                        codeText.setEnabled(true);
                    }
                });
    }

    private void startCountDown(final TextView codeText) {
        // Cancels any running countdown so that two timers never write the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms in all, with a tick every 1000 ms. millisUntilFinished / 1000 drops the
        // fraction, so 45900 ms shows as 45 seconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity.isFinishing()) {
                    // Stops the timer once the activity is finishing, so the closing screen's
                    // label is no longer updated and onFinish is not reached.
                    cancel();
                    return;
                }
                codeText.setText(String.format("%s秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                codeText.setText("重新发送");
                codeText.setEnabled(true);
            }
        }.start();
    }
}
