/*
 * Verifies a code entered by the user and requests new codes for a mobile number and scene. Both
 * methods check their input first and report a missing value to the view without making a request;
 * otherwise they call the model, bound to the view's lifecycle and unwrapped, and route success or
 * the server's message back to the view.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.pay.mvp.contract.VerificationCodeContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

@ActivityScope
public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.Model, VerificationCodeContract.View> {

    @ Inject
    public VerificationCodePresenter(VerificationCodeContract.Model model, VerificationCodeContract.View rootView) {
        super(model, rootView);
    }


    public void verifyCode(String mobile, String scene, String code) {
        // Only the code is checked here; an empty mobile or scene is passed on to the model.
        // Loading is shown only once a request is made.
        if (EmptyUtils.isEmpty(code)) {
            mRootView.onVerifyFailure("请输入验证码");
            return;
        }

        mRootView.showLoading();
        mModel.verifyCode(mobile, scene, code)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override public void onEmpty() {
                        mRootView.hideLoading();
                        mRootView.onVerifySuccess();
                    }

                    @Override public void onFailure(HttpRespException exception) {
                        super.onFailure(exception);
                        mRootView.hideLoading();
                        // Falls back to a generic wrong-code text when the exception has no
                        // message.
                        String message = EmptyUtils.isEmpty(exception.getMessage())
                                ? "验证码错误" : exception.getMessage();
                        mRootView.onVerifyFailure(message);
                    }
                });
    }

    public void sendCode(String mobile, String scene) {
        // Mobile and scene must both be non-empty; otherwise an incomplete-parameters error is
        // shown and nothing is sent. On success, enableSendButton is called.
        if (EmptyUtils.isEmpty(mobile) || EmptyUtils.isEmpty(scene)) {
            mRootView.showCodeError("参数不完整");
            return;
        }

        mModel.sendVerificationCode(mobile, scene)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override public void onEmpty() {
                        mRootView.enableSendButton();
                    }

                    @Override public void onFailure(HttpRespException exception) {
                        super.onFailure(exception);
                        mRootView.showCodeError(exception.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
