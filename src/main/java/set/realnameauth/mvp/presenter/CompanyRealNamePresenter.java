/*
 * Submits the company real-name form. The caller's parameter map goes unchanged to the model, and
 * when EmptyDataObserver reports success through onEmpty the view is told to show it. The
 * presenter adds no token or signature and keeps no state, so anything the server needs has to be
 * in the map the caller passes.
 */
package set.realnameauth.mvp.presenter;

import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.CompanyRealNameContract;

/**
 * 企业实名认证提交
 */
@ActivityScope
public class CompanyRealNamePresenter extends BasePresenter<CompanyRealNameContract.Model, CompanyRealNameContract.View> {

    @Inject
    public CompanyRealNamePresenter(CompanyRealNameContract.Model model, CompanyRealNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * There is no onError override, so failures reach only EmptyDataObserver's own handling and
     * never lead to showSubmitSuccess.
     */
    public void submitCompanyRealName(Map<String, Object> params) {
        mModel.submitCompanyRealName(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showSubmitSuccess();
                    }
                });
    }
}
