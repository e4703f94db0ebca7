/*
 * Fetches the user's ID card certification record and shows it. loadCertificationInfo signs a map
 * that always holds type 2, adds the token afterwards, requests the record through queryIdCard and
 * hands the unwrapped RealNameCertificationInfoBean to showIdCardInfo. The stream is bound to the
 * view with RxLifecycleUtils and then unwrapped from HttpRespResult, and the presenter keeps
 * nothing between calls.
 */
package set.realnameauth.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.CheckIdCardContract;

/**
 * 查看身份证
 */
@ActivityScope
public class CheckIdCardPresenter extends BasePresenter<CheckIdCardContract.Model, CheckIdCardContract.View> {

    @Inject
    public CheckIdCardPresenter(CheckIdCardContract.Model model, CheckIdCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载身份证信息
     */
    public void loadCertificationInfo() {
        Map<String, Object> params = new ParamsBuilder().add("type", 2).toSignedMap();
        // Added after toSignedMap has run, so the token is not an input to the builder; the
        // returned map must accept put.
        params.put("token", UserInfoManager.getInstance().getToken2());

        mModel.queryIdCard(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameCertificationInfoBean>() {
                    @Override
                    public void onSuccess(RealNameCertificationInfoBean data) {
                        mRootView.showIdCardInfo(data);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }
}
