/*
 * Sends three phone-related requests through separate model calls, verifyOldPhone,
 * sendNewPhoneCode and replacePhone, each with a map built entirely by the caller. All three bind
 * to the view's lifecycle, unwrap the result and call the same showReplaceSuccess on an empty
 * success, so the view must track which request it started to read that callback. The class holds
 * no state between calls and enforces no order among them.
 */
package set.realnameauth.mvp.presenter;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.ReplacePhoneContract;

@ActivityScope
public class ReplacePhonePresenter extends BasePresenter<ReplacePhoneContract.Model, ReplacePhoneContract.View> {
    @Inject
    public ReplacePhonePresenter(ReplacePhoneContract.Model model, ReplacePhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The map goes to verifyOldPhone unchanged; no token or signing is added here.
     */
    public void submitPhoneVerification(Map<String, Object> params) {
        mModel.verifyOldPhone(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showReplaceSuccess();
                    }

                    // In every step a failure shows its message and gives the view no callback.
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the map to sendNewPhoneCode; its onError override only calls super, so it behaves like
     * the inherited handling.
     */
    public void submitNewPhone(Map<String, Object> params) {
        mModel.sendNewPhoneCode(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showReplaceSuccess();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the map to replacePhone; its success callback is identical to the other two methods',
     * so the callback alone cannot tell them apart.
     */
    public void submitPhoneChange(Map<String, Object> params) {
        mModel.replacePhone(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showReplaceSuccess();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
