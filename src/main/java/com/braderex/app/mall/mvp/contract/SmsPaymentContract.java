/*
 * Pairs a view and a model for paying with an SMS code. The model fetches a token, requests a code
 * and submits the code with an order number, while the view shows the token, errors, the loading
 * state and success.
 */
package com.braderex.app.mall.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

public interface SmsPaymentContract {
    interface View extends IView {
        void showSmsToken(String smsToken);
        void showSmsSendError(String message);
        void showLoading();
        void hideLoading();
        void showError(String message);
        void onPaymentSuccess();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<String>> fetchSmsToken();
        Observable<HttpRespResult<String>> sendSmsCode();
        Observable<HttpRespResult<String>> submitPayment(String smsCode, String orderNo);
    }
}
