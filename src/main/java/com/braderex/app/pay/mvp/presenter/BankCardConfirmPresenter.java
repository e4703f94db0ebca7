/*
 * Drives the SMS step of confirming a bank card. requestSmsCode asks the model to send a code and
 * tells the view to count down or re-enable resend. submitSmsCode sends the order number with the
 * entered code to bind the card. Both requests are bound to the view's lifecycle and unwrapped
 * from the HTTP result envelope before reaching an EmptyDataObserver, whose onEmpty is the success
 * path for a reply that carries no data.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.pay.mvp.contract.BankCardConfirmContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.annotation.Nonnull;
import javax.inject.Inject;

@ActivityScope
public class BankCardConfirmPresenter extends BasePresenter<BankCardConfirmContract.Model, BankCardConfirmContract.View> {

    @Inject
    public BankCardConfirmPresenter(BankCardConfirmContract.Model model, BankCardConfirmContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求短信验证码
     */
    @Nonnull
    public void requestSmsCode(String orderNo) {
        // An empty order number makes no request and just re-enables resend so the user can try
        // again.
        if (EmptyUtils.isEmpty(orderNo)) {
            mRootView.enableResend();
            return;
        }

        // The request is bound to the view's lifecycle, so its callbacks stop once the view ends.
        mModel.sendSmsCode(orderNo)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showCountdown();
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        // The base observer's error handling runs first, then resend is re-enabled
                        // so a failed send does not leave the button locked.
                        super.onFailure(e);
                        mRootView.enableResend();
                    }
                });
    }

    /**
     * 提交短信验证码
     */
    public void submitSmsCode(String orderNo, String smsCode) {
        // A missing order number or code shows the wrong-code message through showSmsSent without
        // calling the server.
        if (EmptyUtils.isEmpty(orderNo) || EmptyUtils.isEmpty(smsCode)) {
            mRootView.showSmsSent("短信验证码不正确");
            return;
        }

        // onBindSuccess fires as soon as the local checks pass, before the server replies. Both
        // server outcomes below then call onBindFailure.
        mRootView.onBindSuccess();
        mModel.bindBankCard(orderNo, smsCode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // On an empty, successful reply resend is disabled before onBindFailure is
                        // signalled.
                        mRootView.disableResend();
                        mRootView.onBindFailure();
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        // The server's error message is shown through showSmsSent before
                        // onBindFailure.
                        mRootView.showSmsSent(e.getMessage());
                        mRootView.onBindFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
