/*
 * Backs a screen that shows the wallet user and submits an SMS verification code. loadUserInfo
 * fills the view from the wallet-user fetch. submitSecurityCode shows progress and sends the code
 * as a signed map. On success it hides progress and displays the text of the returned value. Both
 * requests are tied to the view's lifecycle.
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

import member.wallet.mvp.contract.ModifySecurityPhoneContract;

/**
 * 修改手机号码
 */
@ActivityScope
public class ModifySecurityPhonePresenter extends BasePresenter<ModifySecurityPhoneContract.Model, ModifySecurityPhoneContract.View> {


    @Inject
    public ModifySecurityPhonePresenter(ModifySecurityPhoneContract.Model model, ModifySecurityPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求用户信息
     */
    public void loadUserInfo() {
        // Only success is overridden, so errors fall to CommonObserver's default handling.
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
     * 提交短信验证码
     */
    public void submitSecurityCode(String code) {
        // The code is not checked here: an empty code is still sent, and the server's answer
        // decides the outcome.
        mRootView.showProgress();

        // The only key sent is "code"; the builder signs the map before it is handed to the model.
        Map<String, Object> params = new ParamsBuilder().add("code", code)
                .toSignedMap();

        mModel.submitSecurityPhone(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mRootView != null) {
                            mRootView.hideProgress();
                            // The result's toString() becomes the message, shown after progress is
                            // hidden, so the view displays whatever text the response carried.
                            mRootView.showMessage(o.toString());
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Base error handling runs first, then the progress shown at the start of
                        // submitSecurityCode is hidden.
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
