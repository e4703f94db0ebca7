/*
 * Runs the three requests of the withdrawal screen. loadWithdrawInfo shows the current withdraw
 * info. submitWithdrawal issues the model's queryWithdrawConfig call and tells the view on an
 * empty result. applyWithdrawal sends the caller's map while a loading dialog is shown. Each chain
 * binds to the view's lifecycle and unwraps the HttpRespResult before subscribing. The calls are
 * independent, and the presenter keeps no state between them.
 */
package member.minewallet.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.WithdrawInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.minewallet.mvp.contract.WithdrawalContract;

@ActivityScope
public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.Model, WithdrawalContract.View> {

    @Inject
    public WithdrawalPresenter(WithdrawalContract.Model model, WithdrawalContract.View rootView) {
        super(model, rootView);
    }

    public void loadWithdrawInfo() {
        mModel.queryWithdrawInfo().compose(RxLifecycleUtils.<HttpRespResult<WithdrawInfoBean>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<WithdrawInfoBean>unwrapResult())
                .subscribe(new CommonObserver<WithdrawInfoBean>() {

                    @Override
                    public void onSuccess(WithdrawInfoBean bean) {
                        // The unwrapped bean is passed straight to the view for display.
                        mRootView.showWithdrawInfo(bean);
                    }
                });
    }

    public void submitWithdrawal() {
        // Goes to the sendWalletSmsCode endpoint through the model. The view's showWithdrawSuccess
        // runs only from the onEmpty callback.
        mModel.queryWithdrawConfig().compose(RxLifecycleUtils.<HttpRespResult<Object>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {

                    @Override
                    public void onEmpty() {
                        mRootView.showWithdrawSuccess();
                    }

                    @Override
                    public void onError(HttpRespException exception) {
                        // Only delegates to the base observer; the view receives no extra call on
                        // failure.
                        super.onError(exception);
                    }
                });
    }

    public void applyWithdrawal(Map<String, Object> map) {
        // mRootView must be an Activity, because the cast made when building the loading-dialog
        // transformer throws ClassCastException otherwise. The dialog transformer is applied after
        // unwrapping, so it wraps the already-unwrapped stream.
        mModel.submitWithdrawal(map).compose(RxLifecycleUtils.<HttpRespResult<Object>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showWithdrawFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
