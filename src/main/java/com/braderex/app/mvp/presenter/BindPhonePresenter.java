/*
 * Drives a two-step phone binding. bindPhone asks the model to send a code, and verifyBindPhone
 * submits the binding. Both requests run through the same chain: bound to the view's lifecycle,
 * unwrapped from the result envelope, and shown under a loading dialog. The dialog cast requires
 * the view to be a BindPhoneActivity, or the cast throws. Results reach the view only through its
 * callbacks: two error codes from the send step become start and finish signals, and a successful
 * binding passes its result to onBindSuccess.
 */
package com.braderex.app.mvp.presenter;

import com.braderex.app.lib.common.module.login.bean.BindPhoneResult;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.mvp.contract.BindPhoneContract;
import com.braderex.app.mvp.ui.activity.BindPhoneActivity;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {

    @Inject
    public BindPhonePresenter(BindPhoneContract.Model model, BindPhoneContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void bindPhone(Map<String, Object> params) {
        // Lifecycle binding comes first, so the request is dropped along with the view; the
        // loading dialog wraps the already unwrapped stream.
        mModel.sendBindCode(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((BindPhoneActivity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onError(HttpRespException mApiException) {
                        // These two codes are handled here instead of being reported as errors:
                        // 1010 calls onBindStart and 1011 calls onBindFinish. Any other code falls
                        // through to the base observer's default error handling.
                        if (mApiException.getCode() == 1010) {
                            mRootView.onBindStart();
                        } else if (mApiException.getCode() == 1011) {
                            mRootView.onBindFinish();
                        } else {
                            super.onError(mApiException);
                        }
                    }

                    // Left empty, so a plain success with no data triggers no view callback; the
                    // UI moves on only through code 1010 or 1011 above.
                    @Override
                    public void onEmpty() {
                    }
                });
    }

    public void verifyBindPhone(Map<String, Object> params) {
        // Same chain shape as bindPhone, but the decoded BindPhoneResult goes to onBindSuccess.
        // Errors are not overridden, so the base observer handles them.
        mModel.bindPhone(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((BindPhoneActivity) mRootView).withLoadingDialog())
                .subscribe(new CommonObserver<BindPhoneResult>() {
                    @Override
                    public void onSuccess(BindPhoneResult bindPhoneResult) {
                        mRootView.onBindSuccess(bindPhoneResult);
                    }
                });
    }
}
