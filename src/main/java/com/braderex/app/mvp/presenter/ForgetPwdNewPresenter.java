/*
 * Submits a new password in the forgotten-password flow. submitNewPassword sends the caller's
 * parameter map through the model's resetForgotPassword request. It binds the request to the
 * view's lifecycle, unwraps the result and shows a loading dialog while it runs. The dialog cast
 * requires the view to be a ForgetPwdActivity, and the view hears back only on success, through
 * onResetSuccess.
 */
package com.braderex.app.mvp.presenter;

import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.mvp.contract.ForgetPwdNewContract;
import com.braderex.app.mvp.ui.activity.ForgetPwdActivity;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ForgetPwdNewPresenter extends BasePresenter<ForgetPwdNewContract.Model, ForgetPwdNewContract.View> {

    @Inject
    public ForgetPwdNewPresenter(ForgetPwdNewContract.Model model, ForgetPwdNewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void submitNewPassword(Map<String, Object> params) {
        // The map is passed on as given, so the caller must supply every field the request needs.
        mModel.resetForgotPassword(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((ForgetPwdActivity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    // An empty success is the only outcome overridden here; errors go to
                    // EmptyDataObserver's own handling.
                    @Override
                    public void onEmpty() {
                        mRootView.onResetSuccess();
                    }
                });
    }
}
