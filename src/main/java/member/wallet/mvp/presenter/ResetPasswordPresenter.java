/*
 * Runs the identity check that comes before a pay-password reset. loadUserInfo shows the wallet
 * user, and verifyIdentity sends the certificate number, card number and SMS code as one signed
 * request. Progress is shown before sending and hidden in both outcomes. On success the view also
 * receives the response's text as a message. Both requests follow the view's lifecycle.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.ResetPasswordContract;

/**
 * 忘记支付密码 验证身份
 */
@ActivityScope
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.Model, ResetPasswordContract.View> {


    @Inject
    public ResetPasswordPresenter(ResetPasswordContract.Model model, ResetPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求用户信息
     */
    public void loadUserInfo() {
        // Only success is overridden, so a failed fetch is left to CommonObserver's default
        // handling.
        mModel.fetchWalletUser()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<WalletUserBean>() {
                    @Override
                    public void onSuccess(WalletUserBean walletUserBean) {
                        if (mRootView != null) {
                            mRootView.showWalletUser(walletUserBean);
                        }
                    }
                });
    }

    /**
     * 提交证件号、卡号和短信验证码
     */
    public void verifyIdentity(String certId, String cardNo, String code) {
        // None of the three inputs is validated here; empty values are sent and judged by the
        // server.
        mRootView.showProgress();

        // The keys sent are "certId", "cardNo" and "code", signed together by the builder.
        Map<String, Object> params = new ParamsBuilder().add("certId", certId)
                .add("cardNo", cardNo)
                .add("code", code)
                .toSignedMap();

        mModel.submitResetPassword(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mRootView != null) {
                            // The message is shown before progress is hidden, and it is taken from
                            // toString() of whatever value the response carried.
                            mRootView.showMessage(o.toString());
                            mRootView.hideProgress();
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Base handling runs first, then the progress shown at the start of
                        // verifyIdentity is cleared.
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
