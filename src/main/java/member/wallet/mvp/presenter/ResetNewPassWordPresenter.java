/*
 * Sends a new password, its confirmation and a token as one signed request, showing progress while
 * it runs. An empty success result tells the view it succeeded and hides progress. On error, the
 * base observer handles it first and progress is then hidden. The request is bound to the view's
 * lifecycle.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.ResetNewPassWordContract;

/**
 * 重置新密码
 */
@ActivityScope
public class ResetNewPassWordPresenter extends BasePresenter<ResetNewPassWordContract.Model, ResetNewPassWordContract.View> {
    @Inject
    public ResetNewPassWordPresenter(ResetNewPassWordContract.Model model, ResetNewPassWordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 重置新密码
     */
    public void resetPassword(String token, String passWord, String confirmPayPassword) {
        // No field is checked locally; all three values are sent as given.
        mRootView.showProgress();

        // These key names are what the server receives: "passWord" for the new password and
        // "confirmPayPassword" for its repeat.
        Map<String, Object> params = new ParamsBuilder().add("token", token)
                .add("passWord", passWord)
                .add("confirmPayPassword", confirmPayPassword)
                .toSignedMap();

        //请求修改
        if (mModel != null) {
            // Runs only when mModel is set.
            mModel.submitNewPassword(params)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .compose(ResultTransformer.unwrapResult())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            if (mRootView != null) {
                                // Success is reported before the progress is hidden.
                                mRootView.showSuccess();
                                mRootView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(HttpRespException e) {
                            // The base handling runs first, then progress is hidden.
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.hideProgress();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
