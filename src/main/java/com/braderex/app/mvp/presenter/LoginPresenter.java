/*
 * Runs the login screen's flows and routes each into one success path. Password login first checks
 * the user through the helper: an empty result logs in directly, while error code 240 leads to a
 * captcha step instead. Third-party login goes through the social SDK, copies the returned profile
 * into a ThirdUserInfo, and asks the model whether that account is bound, opening phone binding
 * when it is not. Every successful route ends in onLoginSuccess. That method stores the user in
 * UserInfoManager and then either opens profile completion or tells the view the login succeeded.
 */
package com.braderex.app.mvp.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.umeng.lib.ThirdLoginHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.lib.common.module.login.bean.ThreePartyBindStatus;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.LoginConfig;
import com.braderex.app.login.helper.LoginHelper;
import com.braderex.app.mvp.contract.LoginContract;
import com.braderex.app.mvp.ui.activity.LoginActivity;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * Type passed to the bind-phone screen when a third-party account reports isBound 0.
     */
    private static final int LOGIN_TYPE_BIND = 2;
    /**
     * Type passed to the profile-completion screen when a logged-in user has register status "3".
     */
    private static final int LOGIN_TYPE_REGISTER = 3;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The SMS-code login: LoginActivity.loginByPhone passes the phone number and the code it sent.
     */
    public void loginByPassword(final String username, final String password, final LoginHelper helper) {
        // A UserInfo result goes to onLoginSuccess with no third-party data. Unlike the password
        // routes, this path does not save the username to LoginConfig.
        helper.sendSmsCode(username, password, new CommonObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                onLoginSuccess(userInfo, null);
            }
        });
    }

    public void loginAfterCheck(final String username, final String password, final LoginHelper helper) {
        // The existence check picks the route: an empty success means a plain password login, and
        // only code 240 switches to the captcha path. Any other error goes to the base observer.
        helper.checkUserExists(username, new EmptyDataObserver<Object>() {
            @Override
            public void onEmpty() {
                loginDirect(username, password, helper);
            }

            @Override
            public void onError(HttpRespException mApiException) {
                if (mApiException.getCode() == 240) {
                    // Captcha route: the helper receives the activity, no TextView, mode 4 and the
                    // password. On success the username is saved before the shared success
                    // handling, as in loginDirect.
                    helper.verifyCaptcha((LoginActivity) mRootView, null, username, 4, password, null, new CommonObserver<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            LoginConfig.getInstance().setUsername(username);
                            onLoginSuccess(userInfo, null);
                        }
                    });
                } else {
                    super.onError(mApiException);
                }
            }
        });
    }

    public void loginWithThirdParty(SHARE_MEDIA platform) {
        // SDK callbacks drive the view's progress state: onStart begins it, and each end case
        // (complete, error, cancel) calls onLoginFinish.
        ThirdLoginHelper.login((LoginActivity) mRootView, platform, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                mRootView.onLoginStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                // Fields are read from the SDK's map by key, so a missing key gives null for that
                // field.
                thirdUserInfo.setUid(data.get("uid"));
                thirdUserInfo.setNickname(data.get("name"));
                // The gender flag is true only on an exact match with the literal. A missing or
                // different value gives false, because equals is called on the literal.
                thirdUserInfo.setGender("男".equals(data.get("gender")));
                thirdUserInfo.setAvatar(data.get("iconurl"));
                // Only WeChat, QQ and Sina map to a ThirdPlatform; for any other platform it is
                // left unset.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    thirdUserInfo.setThirdPlatform(ThirdUserInfo.ThirdPlatform.WE_CHAT);
                } else if (platform == SHARE_MEDIA.QQ) {
                    thirdUserInfo.setThirdPlatform(ThirdUserInfo.ThirdPlatform.QQ);
                } else if (platform == SHARE_MEDIA.SINA) {
                    thirdUserInfo.setThirdPlatform(ThirdUserInfo.ThirdPlatform.WEI_BO);
                }

                // Progress ends before the bind check, and that request has no loading dialog of
                // its own.
                mRootView.onLoginFinish();
                checkThirdPartyBinding(thirdUserInfo);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                SimpleToast.showToast("授权异常,请重试");
                mRootView.onLoginFinish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                SimpleToast.showToast("授权取消");
                mRootView.onLoginFinish();
            }
        });
    }

    public void checkThirdPartyBinding(ThirdUserInfo thirdUserInfo) {
        // Bound to the view's lifecycle and unwrapped, but with no loading dialog, unlike the
        // other requests in these presenters.
        mModel.checkThirdPartyBind(thirdUserInfo).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<ThreePartyBindStatus>() {
                    @Override
                    public void onSuccess(ThreePartyBindStatus threePartyBindStatus) {
                        // isBound 0 opens phone binding with the third-party data and
                        // LOGIN_TYPE_BIND. Any other value passes the status on as a UserInfo and
                        // finishes login, carrying thirdUserInfo so profile completion receives
                        // it.
                        if (threePartyBindStatus.getIsBound() == 0) {
                            LoginModuleManager.openBindPhone((LoginActivity) mRootView, thirdUserInfo, LOGIN_TYPE_BIND);
                        } else {
                            onLoginSuccess(threePartyBindStatus, thirdUserInfo);
                        }
                    }

                    // Overridden but only delegates, so errors keep the base observer's default
                    // handling.
                    @Override
                    public void onError(HttpRespException mApiException) {
                        super.onError(mApiException);
                    }
                });
    }


    /**
     * The helper runs captcha mode 1 with the activity, the word view, the username and the tag
     * smscodeLogin. No observer is given, so no result comes back to this presenter.
     */
    public void loginBySmsCode(TextView word, final String username, final int type, Object password, final String pageSource, Object observer, final LoginHelper helper) {
        helper.verifyCaptcha((LoginActivity) mRootView, word, username, 1, null, "smscodeLogin", null);
    }

    private void loginDirect(final String username, String password, LoginHelper helper) {
        // Plain password login; on success the username is saved to LoginConfig before the shared
        // success handling.
        helper.loginWithPassword(username, password, new CommonObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LoginConfig.getInstance().setUsername(username);
                onLoginSuccess(userInfo, null);
            }
        });
    }

    private void onLoginSuccess(UserInfo userInfo, ThirdUserInfo thirdUserInfo) {
        // The user is stored before either branch, so it is already set when the profile screen
        // opens or the view callback runs.
        UserInfoManager.getInstance().setUserInfo(userInfo);
        // Register status "3" routes to profile completion instead of the view's success callback.
        // TextUtils.equals accepts a null status, which falls to the else branch.
        if (TextUtils.equals(userInfo.getRegisterStatus(), "3")) {
            LoginModuleManager.openPerfectUserInfo((LoginActivity) mRootView, userInfo, thirdUserInfo, LOGIN_TYPE_REGISTER);
        } else {
            mRootView.onLoginSuccess(userInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
