/*
 * Verification code input contract. The Model sends a code to a phone for a given type and
 * verifies a phone and code pair for a given scene. The View handles the countdown start and
 * reset, enables the send button, shows code errors and reports verify success or failure.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

/**
 * 验证码输入 Contract
 */
public interface VerificationCodeContract {
    interface View extends IView {
        void startCountdown();                      // 开始倒计时
        void showCodeError(String message);         // 展示验证码错误
        void enableSendButton();                    // 启用发送按钮
        void onVerifyFailure(String message);       // 验证失败
        void onVerifySuccess();                     // 验证成功
        void resetCountdown();                      // 重置倒计时
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> sendVerificationCode(String phone, String type);
        Observable<HttpRespResult<Object>> verifyCode(String phone, String code, String scene);
    }
}
