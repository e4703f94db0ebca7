/*
 * Serves the settings screen with two requests, one for version information and one for logout.
 * Both are bound to the view lifecycle and unwrap the response payload, and neither shows a
 * loading dialog. Each one reports its outcome to the view through a callback.
 */
package set.seting.mvp.presenter;

import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import set.seting.mvp.contract.SetContract;

@ActivityScope
public class SetPresenter extends BasePresenter<SetContract.Model,SetContract.View> {

    @Inject
    public SetPresenter(SetContract.Model model, SetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only success reaches the view. Failures use CommonObserver's default handling.
     */
    public void loadVersionInfo(){
        mModel.loadVersionInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<VersionInfo>unwrapResult())
                .subscribe(new CommonObserver<VersionInfo>(){

                    @Override
                    public void onSuccess(VersionInfo versionInfo) {
                        mRootView.showVersionInfo(versionInfo);
                    }
                });
    }

    public void logout(){
        mModel.logout().compose(RxLifecycleUtils.bindToLifecycle(mRootView)).compose(ResultTransformer.<Object>unwrapResult()).subscribe(new CommonObserver<Object>() {
            // The null check on mRootView guards the callback in case the view reference is gone
            // when the response arrives.
            @Override
            public void onSuccess(Object o) {
                if (mRootView != null) {
                    mRootView.onLogoutStart();
                }
            }

            // An HTTP failure also produces a view callback, after the same null check. The
            // default failure handling is replaced, because super is not called.
            @Override
            public void onFailure(HttpRespException e) {
                if (mRootView != null) {
                    mRootView.showLogoutSuccess();
                }
            }
        });
    }




}
