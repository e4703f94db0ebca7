/*
 * Loads one patent's details and feeds them to the detail view. loadPatentDetail first puts the
 * three tab headers on screen. It then builds a signed parameter map holding the id and asks the
 * model for the detail. Once the response is unwrapped to a PatentDetailBean, it pushes the bean,
 * its legal-state history and its summary to the view. A failed request or a null bean ends in a
 * hint on the view instead.
 */
package com.braderex.app.patent.mvp.presenter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.braderex.app.lib.common.module.patent.bean.PatentDetailBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.patent.bean.TabEntity;
import com.braderex.app.patent.mvp.contract.PatentDetailContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PatentDetailPresenter extends BasePresenter<PatentDetailContract.Model, PatentDetailContract.View> {

    @Inject
    public PatentDetailPresenter(PatentDetailContract.Model model, PatentDetailContract.View rootView) {
        super(model, rootView);
    }

    public void loadPatentDetail(String id) {
        // Tabs are set up before the request, so they appear even when the fetch fails.
        showTabs();
        Map<String, Object> params = new ParamsBuilder()
                .add("id", id)
                .toSignedMap();
        mModel.fetchDetail(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<PatentDetailBean>unwrapResult())
                .subscribe(new CommonObserver<PatentDetailBean>() {

                    @Override
                    public void onSuccess(PatentDetailBean detailBean) {
                        // A null bean shows the data-fetch failure hint and stops here, so none of
                        // the three detail sections is updated.
                        if (detailBean == null) {
                            mRootView.showHint("获取数据失败");
                            return;
                        }
                        mRootView.showDetail(detailBean);
                        mRootView.showLegalStateHistory(detailBean.getLegalStateHistory());
                        // An empty summary is shown as the placeholder text meaning none, not as a
                        // blank.
                        mRootView.showStatus(EmptyUtils.isEmpty(detailBean.getSummary()) ? "暂无" : detailBean.getSummary());
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // The base observer's handling runs first, and then the exception message
                        // is shown as a hint.
                        super.onError(e);
                        mRootView.showHint(e.getMessage());
                    }

                });
    }

    public void showTabs() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        // The titles are basic information, legal status and abstract, in that order. Each tab
        // entry gets 0 for both of its other constructor arguments.
        String[] mTitles = {"基本信息", "法律状态", "摘要"};
        for (int i = 0; i < mTitles.length; i++) {
            list.add(new TabEntity(mTitles[i], 0, 0));
        }
        mRootView.showTabs(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
