/*
 * Verifies a quick-pay password and loads the wallet user for its view. verifyPassword shows a
 * progress text through onSetFailure, sends the passcode through the model and, whether it
 * succeeds or fails, ends with showQuickPayForm; success also enables submit, and failure shows
 * the server's message. loadWalletUser passes the loaded user to the view. No state is kept
 * between calls.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

@ActivityScope
public class QuickPayPasswordPresenter extends BasePresenter<QuickPayPasswordContract.Model, QuickPayPasswordContract.View> {

    @ Inject
    public QuickPayPasswordPresenter(QuickPayPasswordContract.Model model, QuickPayPasswordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void verifyPassword(String passcode) {
        mRootView.onSetFailure("正在验证...");
        mModel.setQuickPayPassword(passcode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override public void onEmpty() {
                        mRootView.setSubmitEnabled(true);
                        mRootView.showQuickPayForm();
                    }

                    // The base failure handling runs before the server's message is shown through
                    // showErrorMessage.
                    @Override public void onFailure(HttpRespException exception) {
                        super.onFailure(exception);
                        mRootView.showErrorMessage(exception.getMessage());
                        mRootView.showQuickPayForm();
                    }
                });
    }

    public void loadWalletUser() {
        mModel.loadWalletUser().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<WalletUserBean>() {
                    // The null check skips the view call when no view is attached; a null payload
                    // is passed on unchanged.
                    @Override public void onSuccess(WalletUserBean data) {
                        if (mRootView != null) {
                            mRootView.showWalletUser(data);
                        }
                    }

                    // Failures are ignored silently
                    @Override public void onFailure(HttpRespException exception) {
                    }
                });
    }

}
