/*
 * Saves and verifies a payment password for its view. Both methods first show a progress text
 * through showConfirmError, then send the request through the model, bound to the view's lifecycle
 * and unwrapped, and report the outcome in the observer callbacks. The requests carry no result
 * data, so success is signalled by onEmpty. No state is kept between calls.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.pay.mvp.contract.PayPasswordContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

@ActivityScope
public class PayPasswordPresenter extends BasePresenter<PayPasswordContract.Model, PayPasswordContract.View> {

    @ Inject
    public PayPasswordPresenter(PayPasswordContract.Model model, PayPasswordContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 保存支付密码
     */
    public void savePassword(String state, String password) {
        mRootView.showConfirmError("正在保存");
        // Sends state and password to confirmPayPassword; on success the input is cleared before
        // onPasswordSuccess is called.
        mModel.confirmPayPassword(state, password)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<String>() {
                    @Override public void onEmpty() {
                        mRootView.clearPasswordInput();
                        mRootView.onPasswordSuccess();
                    }

                    // The base handler runs first, then the server's message is passed to
                    // onPasswordFailure.
                    @Override public void onFailure(HttpRespException exception) {
                        super.onFailure(exception);
                        mRootView.onPasswordFailure(exception.getMessage());
                        mRootView.onPasswordSuccess();
                    }
                });
    }

    /**
     * 验证支付密码是否正确
     */
    public void verifyPassword(String passcode) {
        mRootView.showConfirmError("正在验证...");
        // The passcode goes to the model's setPayPassword; on failure, the server's message
        // reaches onPasswordFailure after the base handling.
        mModel.setPayPassword(passcode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override public void onEmpty() {
                        // This path always reports true. A wrong password arrives through
                        // onFailure as onPasswordFailure, never as false.
                        mRootView.setSubmitEnabled(true);
                        mRootView.onPasswordSuccess();
                    }

                    @Override public void onFailure(HttpRespException exception) {
                        super.onFailure(exception);
                        mRootView.onPasswordFailure(exception.getMessage());
                        mRootView.onPasswordSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
