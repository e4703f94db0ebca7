/*
 * Resets the password for the reset-password screen. resetPassword sends the caller's map through
 * the model's resetPassword request, bound to the view's lifecycle, unwrapped, and shown under a
 * loading dialog, for which the view must be an Activity. The view hears back only on success,
 * through onResetPwdSuccess.
 */
package com.braderex.app.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.mvp.contract.ResetPwdContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ResetPwdPresenter extends BasePresenter<ResetPwdContract.Model, ResetPwdContract.View> {

    @Inject
    public ResetPwdPresenter(ResetPwdContract.Model model, ResetPwdContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void resetPassword(Map<String, Object> params) {
        mModel.resetPassword(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    // Only an empty success is overridden, so errors keep EmptyDataObserver's
                    // default handling and the view gets no failure callback from this code.
                    @Override
                    public void onEmpty() {
                        mRootView.onResetPwdSuccess();
                    }
                });
    }
}
