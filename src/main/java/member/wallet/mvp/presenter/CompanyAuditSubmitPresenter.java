/*
 * Loads a card status for display, and submits an id with a verification code, passing the
 * server's result to the view. Both requests sign their parameters, bind to the view's lifecycle
 * and unwrap the server result before the observer runs. submitVerifyCode shows progress before
 * sending and hides it on success or failure. loadCompanyCardStatus has no progress and forwards
 * only a success.
 */
package member.wallet.mvp.presenter;

import com.google.gson.Gson;
import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.CompanyAuditSubmitContract;

@ActivityScope
public class CompanyAuditSubmitPresenter extends BasePresenter<CompanyAuditSubmitContract.Model, CompanyAuditSubmitContract.View> {

    @Inject
    public CompanyAuditSubmitPresenter(CompanyAuditSubmitContract.Model model, CompanyAuditSubmitContract.View rootView) {
        super(model, rootView);
    }

    public void loadCompanyCardStatus() {
        // All three filters are sent as 1. The call goes through submitAudit, yet its result is
        // read as a card status.
        Map<String, Object> paramsMap = new ParamsBuilder()
                .add("status", 1)
                .add("authStatus", 1)
                .add("useType", 1)
                .toSignedMap();
        mModel.submitAudit(paramsMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<CardStatusBean>() {
                    @Override
                    public void onSuccess(CardStatusBean bean) {
                        // The whole result is written as JSON to the app logger before it reaches
                        // the view.
                        AppContext.logger().e("ssss"+new Gson().toJson(bean));
                        if (mRootView != null)
                            mRootView.showAuditResult(bean);
                    }
                });
    }

    /**
     * Neither argument is checked here, so empty values are sent as given.
     */
    public void submitVerifyCode(String id, String verifyCode) {
        // There is no null check here, so the view must be attached when this runs.
        mRootView.showProgress();
        Map<String, Object> paramsMap = new ParamsBuilder()
                .add("id", id)
                .add("verificationCode", verifyCode)
                .toSignedMap();
        mModel.submitWalletInfo(paramsMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<WalletCodeBean>() {
                    @Override
                    public void onSuccess(WalletCodeBean bean) {
                        // Progress is hidden only while the view is still there to show the
                        // result.
                        if (mRootView != null) {
                            mRootView.hideProgress();
                            mRootView.showWalletCodeResult(bean);
                        }
                    }

                    // A failure shows the server's or network's message and hides progress. The
                    // error code is not passed to the view here, unlike in the bank-binding flow.
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.hideProgress();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
