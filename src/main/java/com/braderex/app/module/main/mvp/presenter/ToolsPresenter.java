/*
 * Loads the entries of one ad slot and gives them to the view as the content of a list refresh.
 * onRefreshing builds an observer and passes it to loadAds. loadAds sends the request through
 * mModel, applies lifecycle binding and result unwrapping, and subscribes the observer. A success
 * goes to mRootView.onRefreshSuccess, and a failure shows the network error view. Paging is not
 * handled, because onLoadMore does nothing.
 */
package com.braderex.app.module.main.mvp.presenter;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.module.main.mvp.contract.ToolsContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BaseListPresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ToolsPresenter extends BaseListPresenter<ToolsContract.Model, ToolsContract.View> {

    @Inject
    public ToolsPresenter(ToolsContract.Model model, ToolsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onLoadMore(int pageSize) {

    }

    @Override
    public void onRefreshing() {
        loadAds(new CommonObserver<NewHomeBean>() {

            @Override
            public void onSuccess(NewHomeBean newHomeBean) {
                // A null bean makes no view call at all. A bean whose getAppA10097() is null still
                // refreshes the view, with an empty list. Every view call is guarded against a
                // null mRootView.
                if (newHomeBean != null)
                    if (mRootView != null) {
                        mRootView.onRefreshSuccess(newHomeBean.getAppA10097() != null
                                ? newHomeBean.getAppA10097().getAds() : Collections.emptyList());
                    }
            }

            @Override
            public void onError(HttpRespException e) {
                // The base onError runs first, and then the view switches to its network error
                // view.
                super.onError(e);
                if (mRootView != null) {
                    mRootView.showNetErrorView();
                }
            }
        });
    }

    private void loadAds(final CommonObserver<NewHomeBean> observable) {
        Map<String, Object> param = new HashMap<>();
        // The request carries one parameter, the ad slot id, which matches the getAppA10097
        // accessor read in onSuccess.
        param.put("adSlotIds", "APP-A10097");
        mModel.requestTools(param)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<NewHomeBean>unwrapResult())
                .subscribe(observable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
