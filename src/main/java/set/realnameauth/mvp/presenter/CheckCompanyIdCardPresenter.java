/*
 * Loads the company ID card record for display. loadCertificationInfo builds a signed parameter
 * map that always holds type 2, appends the user's token, asks the model for the record and passes
 * the unwrapped RealNameCertificationInfoBean to showCompanyIdCardInfo. The request is bound to
 * the view through RxLifecycleUtils before the result is unwrapped, and the presenter stores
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

import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;

/**
 * 查看企业身份证
 */
@ActivityScope
public class CheckCompanyIdCardPresenter extends BasePresenter<CheckCompanyIdCardContract.Model, CheckCompanyIdCardContract.View> {

    @Inject
    public CheckCompanyIdCardPresenter(CheckCompanyIdCardContract.Model model, CheckCompanyIdCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载企业身份证信息
     */
    public void loadCertificationInfo() {
        Map<String, Object> params = new ParamsBuilder().add("type", 2).toSignedMap();
        // The token is put into the map that toSignedMap returned, after that call, so it is not
        // among the builder's inputs; the returned map must accept put.
        params.put("token", UserInfoManager.getInstance().getToken2());

        // unwrapResult turns the HttpRespResult into the bean itself, which is the type
        // CommonObserver receives.
        mModel.queryCompanyIdCard(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameCertificationInfoBean>() {
                    @Override
                    public void onSuccess(RealNameCertificationInfoBean data) {
                        mRootView.showCompanyIdCardInfo(data);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }
}
