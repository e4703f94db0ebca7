/*
 * Shows and updates the legal representative's ID card data. loadCertificationInfo sends the
 * caller's type with the user's token and passes the unwrapped RealNameCertificationInfoBean to
 * showCompanyLegalIdCardInfo. submitLinkman sends a contact value with a type and calls
 * showSuccess when EmptyDataObserver reports completion through onEmpty. The two requests share no
 * state beyond the injected model and view, and each is bound to the view through RxLifecycleUtils
 * before unwrapping.
 */
package set.realnameauth.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;

/**
 * 查看法人身份证
 */
@ActivityScope
public class CheckCompanyLegalIdCardPresenter extends BasePresenter<CheckCompanyLegalIdCardContract.Model, CheckCompanyLegalIdCardContract.View> {

    @Inject
    public CheckCompanyLegalIdCardPresenter(CheckCompanyLegalIdCardContract.Model model, CheckCompanyLegalIdCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载法人身份证信息
     *
     * @param type 类型
     */
    public void loadCertificationInfo(int type) {
        // The type comes from the caller here, while CheckIdCardPresenter and
        // CheckCompanyIdCardPresenter always send 2.
        Map<String, Object> params = new ParamsBuilder().add("type", type).toSignedMap();
        // Appended after toSignedMap returns, so the token is not part of what the builder
        // received; the returned map has to be mutable.
        params.put("token", UserInfoManager.getInstance().getToken2());

        mModel.queryCompanyLegalIdCard(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameCertificationInfoBean>() {
                    @Override
                    public void onSuccess(RealNameCertificationInfoBean data) {
                        mRootView.showCompanyLegalIdCardInfo(data);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Only the base observer's handling runs; no view method is called on
                        // failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * 添加联系人
     *
     * @param etoLimit    联系人
     * @param etpWorkTime 未使用
     * @param type        类型
     */
    public void submitLinkman(String etoLimit, String etpWorkTime, int type) {
        // The etoLimit argument is sent under the key etpLinkman together with type; for example,
        // etoLimit "Li" with type 1 gives the builder etpLinkman=Li and type=1 before signing.
        Map<String, Object> params = new ParamsBuilder().add("etpLinkman", etoLimit).add("type", type).toSignedMap();

        mModel.submitCompanyLegalIdCard(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showSuccess();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }
}
