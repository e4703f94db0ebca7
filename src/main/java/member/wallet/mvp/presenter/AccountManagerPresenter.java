/*
 * Requests a card status from the model and passes it to the view. The request parameters are
 * built and signed, the stream is tied to the view's lifecycle, and the server result is
 * unwrapped. Only a success reaches the view; errors get the default handling of CommonObserver.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.AccountManagerContract;

@ActivityScope
public class AccountManagerPresenter extends BasePresenter<AccountManagerContract.Model, AccountManagerContract.View> {

    @Inject
    public AccountManagerPresenter(AccountManagerContract.Model model, AccountManagerContract.View rootView) {
        super(model, rootView);
    }

    public void loadCardStatus() {
        // All three filters are sent as 2. The company audit presenter sends the same keys as 1,
        // through a different model call.
        Map<String, Object> paramsMap = new ParamsBuilder()
                .add("status", 2)
                .add("authStatus", 2)
                .add("useType", 2)
                .toSignedMap();
        mModel.fetchCardStatus(paramsMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<CardStatusBean>() {
                    @Override
                    public void onSuccess(CardStatusBean result) {
                        // The response can arrive after the view is gone, so the result is dropped
                        // in that case.
                        if (mRootView != null)
                            mRootView.showCardStatus(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
