/*
 * Holds the SMS token between calls and drives the view through three requests. requestSmsToken
 * stores the token, sendSmsCode shows that stored token once the code request succeeds, and
 * submitPayment checks the code and order number before sending them. Each request is bound to the
 * view's lifecycle and unwrapped by ResultTransformer. The code and payment requests show the
 * loading indicator first and hide it on success or failure.
 */
package com.braderex.app.mall.mvp.presenter;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.mall.mvp.contract.SmsPaymentContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

@ActivityScope
public class SmsPaymentPresenter extends BasePresenter<SmsPaymentContract.Model, SmsPaymentContract.View> {
    @Inject
    public SmsPaymentPresenter(SmsPaymentContract.Model model, SmsPaymentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Written only by requestSmsToken's success callback and read by sendSmsCode; it stays null
     * until a token has arrived.
     */
    private String smsToken;
    /**
     * Shows no loading indicator, and onSuccess is the only override, so failures are left to
     * CommonObserver.
     */
    public void requestSmsToken(){
        mModel.fetchSmsToken().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<String>unwrapResult())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String token) {
                        smsToken = token;
                    }
                });
    }

    public void sendSmsCode() {
        mRootView.showLoading();
        mModel.sendSmsCode().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<String>unwrapResult())
                .subscribe(new EmptyDataObserver<String>() {
                    @Override
                    public void onEmpty() {
                        mRootView.hideLoading();
                        // Shows the token stored by requestSmsToken rather than anything from this
                        // response, so it is null if that request has not finished.
                        mRootView.showSmsToken(smsToken);
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        mRootView.hideLoading();
                        // Any failure of the code request gives the same fixed message, whatever
                        // the exception holds.
                        mRootView.showSmsSendError("验证码发送失败");
                    }
                });

    }
    /**
     * The code is checked before the order number, so an empty code is reported even when both are
     * empty; in either case no loading indicator is shown and no request is made.
     */
    public void submitPayment(String smsCode, String orderNo) {
        if (EmptyUtils.isEmpty(smsCode)) {
            mRootView.showError("请输入短信验证码");
            return;
        }

        if (EmptyUtils.isEmpty(orderNo)) {
            mRootView.showError("订单有误，请重新创建订单");
            return;
        }
        mRootView.showLoading();
        mModel.submitPayment(smsCode, orderNo).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<String>unwrapResult())
                .subscribe(new EmptyDataObserver<String>() {
                    @Override
                    public void onEmpty() {
                        mRootView.hideLoading();
                        // The loading indicator is hidden before the view is told the payment
                        // succeeded.
                        mRootView.onPaymentSuccess();
                    }
                    @Override
                    public void onFailure(HttpRespException e) {
                        mRootView.hideLoading();
                        // The exception is not passed on; the view sees only a fixed failure
                        // message.
                        mRootView.showError("支付失败");

                    }
                });
    }
}
