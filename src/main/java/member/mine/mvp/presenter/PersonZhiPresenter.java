/*
 * Loads the signed-in user's profile and real-name verification status for a fragment and forwards
 * them to the view. A successful profile load first stores the profile in the UserInfoManager
 * singleton and then shows it, so code reading that manager sees the same data as the screen.
 * loadRealNameStatus maps the server's verifyStatus, and one specific HTTP error code, onto two
 * view callbacks. Both requests are bound to the view's lifecycle and unwrapped with
 * ResultTransformer, and neither shows a loading dialog.
 */
package member.mine.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.PersonZhiContract;

@FragmentScope
public class PersonZhiPresenter extends BasePresenter<PersonZhiContract.Model, PersonZhiContract.View> {

    @Inject
    public PersonZhiPresenter(PersonZhiContract.Model model, PersonZhiContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Always passes true, so a successful load ends with showLoadingState(true).
        requestUserInfo(true);
    }

    private void requestUserInfo(boolean required) {
        mModel.loadUserInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserBean>unwrapResult())
                .subscribe(new CommonObserver<UserBean>() {

                    @Override
                    public void onSuccess(UserBean profile) {
                        // A null profile changes nothing: neither the cached user nor the view is
                        // updated.
                        if (profile != null) {
                            UserInfoManager.getInstance().setUserBean(profile);
                            mRootView.showUserInfo(profile);
                            mRootView.showLoadingState(required);
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException ex) {
                        // The base HTTP handling is not called here. The message reaches the view
                        // only if mRootView is non-null.
                        if (null != mRootView) {
                            mRootView.showError(ex.getMessage());
                        }
                    }

                    // Non-HTTP errors are passed on to the base observer.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 获取返回认证状态
     */
    public void loadRealNameStatus() {
        // The request asks with type set to 1.
        Map<String, Object> map = new ParamsBuilder()
                .add("type", 1)
                .toSignedMap();

        // The token is put into the map after toSignedMap has already built it.
        map.put("token", UserInfoManager.getInstance().getToken());
        mModel.loadRealNameInfo(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RealNameCertificationInfoBean>unwrapResult())
                .subscribe(new CommonObserver<RealNameCertificationInfoBean>() {
                    @Override
                    public void onSuccess(RealNameCertificationInfoBean realNameCertificationInfoBean) {
                        // Only a status of 1 leads to showAuthenticationState. Any other value,
                        // for example 0 or 2, leads to showUpdateSuccess. The bean itself is read
                        // without a null check.
                        int verifyStatus = realNameCertificationInfoBean.getVerifyStatus();
                        if (verifyStatus == 1) {
                            mRootView.showAuthenticationState();
                        } else {
                            mRootView.showUpdateSuccess();
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {

                        // Error code 140 takes the same view path as an unverified status. Any
                        // other HTTP error is passed to the base observer.
                        if (e.getCode() == 140) {
                            mRootView.showUpdateSuccess();
                        } else {
                            super.onHttpError(e);
                        }


                    }
                });
    }
}
