/*
 * Saves profile data for the profile-completion screen through one of two model requests,
 * saveUserInfo or updateUserInfo, depending on which method the caller invokes. Both chains are
 * bound to the view's lifecycle, unwrapped, and shown under a loading dialog, for which the view
 * must be an Activity. Both report success the same way, by handing the caller's userId back to
 * onUserInfoSaved. Errors keep the base observer's handling.
 */
package com.braderex.app.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.mvp.contract.PerfectUserInfoContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PerfectUserInfoPresenter extends BasePresenter<PerfectUserInfoContract.Model, PerfectUserInfoContract.View> {

    @Inject
    public PerfectUserInfoPresenter(PerfectUserInfoContract.Model model, PerfectUserInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * userId is not added to the request; it is only passed back to the view on success.
     */
    public void perfectUserInfo(Map<String, Object> updateParams, final String userId) {
        mModel.saveUserInfo(updateParams).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onUserInfoSaved(userId);
                    }
                });
    }

    /**
     * Same chain and callback as perfectUserInfo, with only the model request changed, so the view
     * cannot tell which request ran.
     */
    public void modifyUserInfo(Map<String, Object> updateParams, final String userId) {
        mModel.updateUserInfo(updateParams).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onUserInfoSaved(userId);
                    }
                });
    }
}
