/*
 * Declares the two halves of the quick-pay SMS confirmation screen. The View is driven through
 * countdown, resend enabling and disabling, and bind outcome callbacks. The Model returns RxJava
 * Observables for resending the SMS code and for confirming the bind with that code.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

/**
 * 快捷支付验证码确认 Contract
 */
public interface BankCardConfirmContract {
    interface View extends IView {
        void showCountdown();                // 开始倒计时
        void showSmsSent(String text);       // 展示验证码已发送
        void enableResend();                 // 允许重新发送验证码
        void disableResend();                // 禁用重新发送
        void onBindSuccess();
        void onBindFailure();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> sendSmsCode(String acctNo);
        Observable<HttpRespResult<Object>> bindBankCard(String acctNo, String smsCode);
    }
}
