/*
 * Drives the change-pay-password screen. loadUserInfo fetches the wallet user for the view to
 * show. modifyPayPassword checks the four inputs locally and then sends them together as one
 * signed request. Each request is bound to the view's lifecycle and its result unwrapped before
 * the observer runs. Progress is shown only after the input passes validation, and it is hidden
 * again in both the success and the error callback.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.ModifyPayPasswordContract;

/**
 * 修改支付密码
 */
@ActivityScope
public class ModifyPayPasswordPresenter extends BasePresenter<ModifyPayPasswordContract.Model, ModifyPayPasswordContract.View> {


    /**
     * The model and view arrive by injection, and the base class keeps them as mModel and
     * mRootView, which every method here reads.
     */
    @Inject
    public ModifyPayPasswordPresenter(ModifyPayPasswordContract.Model model, ModifyPayPasswordContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 请求用户信息
     */
    public void loadUserInfo() {
        // Only onSuccess is overridden, so a failed fetch is left to CommonObserver's own
        // handling.
        mModel.fetchWalletUser()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<WalletUserBean>() {
                    @Override
                    public void onSuccess(WalletUserBean walletUserBean) {
                        // The view may be gone by the time the response arrives, so it is checked
                        // before use.
                        if (mRootView != null) {
                            mRootView.showWalletUser(walletUserBean);
                        }
                    }
                });
    }

    /**
     * 提交
     */
    public void modifyPayPassword(String passwordOld, String code, String payPassword, String confirmPayPassword) {

        // When any field is empty, nothing is sent and no progress is shown; validateInput has
        // already shown the matching toast.
        if (validateInput(passwordOld, code, payPassword, confirmPayPassword)) {
            mRootView.showProgress();
            // The server keys differ from the parameter names: the old password is sent as
            // "passWordOld". Both new values are sent exactly as entered.
            Map<String, Object> params = new ParamsBuilder().add("passWordOld", passwordOld)
                    .add("code", code)
                    .add("payPassword", payPassword)
                    .add("confirmPayPassword", confirmPayPassword)
                    .toSignedMap();

            mModel.submitPayPassword(params)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .compose(ResultTransformer.unwrapResult())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            if (mRootView != null) {
                                // Success is reported to the view before the progress is hidden.
                                mRootView.showSuccess();
                                mRootView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(HttpRespException e) {
                            // The base observer's error handling runs first, then progress is
                            // hidden so the indicator shown before the request is cleared on
                            // failure too.
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.hideProgress();
                            }
                        }
                    });
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInput(String passwordOld, String code, String payPassword, String confirmPayPassword) {
        // Checks run in the order old password, new password, confirmation, code, which is not the
        // parameter order, and stop at the first empty one with its own toast. For example, old
        // "a1", new "" and code "" shows only the new-password toast and returns false. Only
        // emptiness is tested here.
        if (EmptyUtils.isEmpty(passwordOld)) {
            SimpleToast.showToast("请输入原支付密码");
            return false;
        } else if (EmptyUtils.isEmpty(payPassword)) {
            SimpleToast.showToast("请输入8-14位数字与字母组合密码");
            return false;
        } else if (EmptyUtils.isEmpty(confirmPayPassword)) {
            SimpleToast.showToast("请再次输入新支付密码");
            return false;
        } else if (EmptyUtils.isEmpty(code)) {
            SimpleToast.showToast("请输入短信验证码");
            return false;
        }
        return true;
    }

    /**
     * Adds nothing beyond the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
