/*
 * Covers setting a payment password. The Model submits either a single password or a password with
 * its confirmation. The View can clear the input, show field or confirmation errors, toggle the
 * submit button and report success or a failure message.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

/**
 * 设置支付密码 Contract
 */
public interface PayPasswordContract {
    interface View extends IView {
        void clearPasswordInput();
        void showPasswordError(String message);
        void setSubmitEnabled(boolean enabled);
        void onPasswordSuccess();
        void onPasswordFailure(String message);
        void showConfirmError(String message);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> setPayPassword(String password);
        Observable<HttpRespResult<String>> confirmPayPassword(String password, String confirmPassword);
    }
}
