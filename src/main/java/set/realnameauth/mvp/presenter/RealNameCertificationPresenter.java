/*
 * Loads a user's real-name certification record and submits contact details for it through
 * separate model calls. loadCertificationInfo sends a signed map with type 1 plus the token and
 * passes the parsed RealNameCertificationInfoBean to showCertificationInfo. submitLinkman sends a
 * signed map and reports through onSubmitFailed. Both requests are bound to the view's lifecycle
 * and unwrapped before reaching their observers.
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

import set.realnameauth.mvp.contract.RealNameCertificationContract;

@ActivityScope
public class RealNameCertificationPresenter extends BasePresenter<RealNameCertificationContract.Model, RealNameCertificationContract.View> {
    @Inject
    public RealNameCertificationPresenter(RealNameCertificationContract.Model model, RealNameCertificationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The type is always 1 here, unlike ConfirmLegalIdCardPresenter where it is an argument.
     */
    public void loadCertificationInfo() {
        Map<String, Object> signedMap = new ParamsBuilder()
                .add("type", 1)
                .toSignedMap();
        // Put in after toSignedMap returns, so the token is not among the values ParamsBuilder
        // processed; the returned map must be mutable for this to work.
        signedMap.put("token", UserInfoManager.getInstance().getToken2());
        mModel.queryRealNameCertification(signedMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameCertificationInfoBean>() {
                    @Override
                    public void onSuccess(RealNameCertificationInfoBean data) {
                        mRootView.showCertificationInfo(data);
                    }

                    @Override
                    public void onError(HttpRespException exception) {
                        // Only error code 140 reaches the view, as showSubmitSuccess; since
                        // super.onError is not called, any other code gets neither the default
                        // handling nor a view callback.
                        if (exception.getCode() == 140) {
                            mRootView.showSubmitSuccess();
                        }
                    }
                });
    }

    /**
     * Only etpLinkman and type go through ParamsBuilder, and unlike loadCertificationInfo no token
     * is added to the map.
     */
    public void submitLinkman(String etpLinkman, String etpLinkmanPhone, int type) {
        Map<String, Object> params = new ParamsBuilder()
                .add("etpLinkman", etpLinkman)
                .add("type", type)
                .toSignedMap();
        mModel.submitRealNameCertification(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onSubmitFailed();
                    }

                    // Errors are reported to the view as a failed submit.
                    @Override
                    public void onError(HttpRespException e) {
                        mRootView.onSubmitFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
