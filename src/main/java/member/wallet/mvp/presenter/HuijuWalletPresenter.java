/*
 * Fetches the wallet status and passes it, or the error code, to the view. The stream is bound to
 * the view's lifecycle, unwrapped, then wrapped in a loading dialog. The view's own progress
 * indicator is shown before the request and hidden in the callbacks.
 */
package member.wallet.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import member.wallet.mvp.contract.HuijuWalletContract;

@ActivityScope
public class HuijuWalletPresenter extends BasePresenter<HuijuWalletContract.Model, HuijuWalletContract.View> {

    @Inject
    public HuijuWalletPresenter(HuijuWalletContract.Model model, HuijuWalletContract.View rootView) {
        super(model, rootView);
    }

    public void loadWalletStatus() {
        // There is no null check here, so loadWalletStatus must be called while the view is
        // attached.
        mRootView.showProgress();
        mModel.fetchWalletStatus()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new CommonObserver<WalletStatusBean>() {
                    @Override
                    public void onSuccess(WalletStatusBean walletStatusBean) {
                        // A null status is not passed to the view.
                        if (mRootView != null && walletStatusBean != null) {
                            mRootView.showWalletStatus(walletStatusBean);
                            mRootView.hideProgress();
                        }
                    }

                    // Does not call super.onError. The default handling is replaced by passing the
                    // server's code to the view, and progress is hidden after that.
                    @Override
                    public void onError(HttpRespException e) {
                        if (mRootView != null) {
                            mRootView.showErrorCode(e.getCode());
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
