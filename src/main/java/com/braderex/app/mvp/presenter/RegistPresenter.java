/*
 * Handles registration. registWithSmsCode hands the captcha step to LoginHelper. regist builds a
 * signed parameter map from the username, code and password and sends it through the model. A
 * successful registration saves the username in LoginConfig and then goes through onRegistSuccess.
 * That method stores the user in UserInfoManager and either opens profile completion with
 * REGIST_TYPE or tells the view registration succeeded.
 */
package com.braderex.app.mvp.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.bean.RegisterResult;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.login.LoginConfig;
import com.braderex.app.login.helper.LoginHelper;
import com.braderex.app.mvp.contract.RegistContract;
import com.braderex.app.mvp.ui.activity.RegistActivity;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RegistPresenter extends BasePresenter<RegistContract.Model, RegistContract.View> {

    /**
     * Type passed to the profile-completion screen when the registered user has status "3".
     */
    public static final int REGIST_TYPE = 5;

    @Inject
    public RegistPresenter(RegistContract.Model model, RegistContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void registWithSmsCode(TextView word, final String username, final int type, Object password, Object pageSource, Object observer, final LoginHelper helper) {
        // Captcha mode 3 with the activity, word view and username. No observer is given, so
        // nothing returns to this presenter.
        helper.verifyCaptcha((RegistActivity) mRootView, word, username, 3, null, null, null);
    }

    public void regist(final LoginHelper helper, final String username, final String password, String smsCode) {
        // The keys are the request's field names; toSignedMap turns them into the signed map the
        // model sends.
        Map<String, Object> registParams = new ParamsBuilder().add("userName", username)
                .add("authCode", smsCode)
                .add("passWord", password)
                .toSignedMap();

        // Lifecycle binding, unwrapping and a loading dialog as in the other presenters; the
        // dialog cast requires the view to be a RegistActivity.
        mModel.registerUser(registParams).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((RegistActivity) mRootView).withLoadingDialog())
                .subscribe(new CommonObserver<RegisterResult>() {
                    @Override
                    public void onSuccess(RegisterResult registerResult) {
                        LoginConfig.getInstance().setUsername(username);
                        // The RegisterResult is passed where a UserInfo is expected, so the same
                        // register-status check applies to it.
                        onRegistSuccess(registerResult);
                    }
                });
    }

    private void loginAfterRegist(final String username, String password, LoginHelper helper) {
        // A password login whose success runs the same handling as a registration, including
        // saving the username.
        helper.loginWithPassword(username, password, new CommonObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LoginConfig.getInstance().setUsername(username);
                onRegistSuccess(userInfo);
            }
        });
    }

    private void onRegistSuccess(UserInfo userInfo) {
        UserInfoManager.getInstance().setUserInfo(userInfo);
        // Status "3" opens profile completion with no third-party info. A null or any other status
        // goes to the view's callback.
        if (TextUtils.equals(userInfo.getRegisterStatus(), "3")) {
            LoginModuleManager.openPerfectUserInfo((RegistActivity) mRootView, userInfo, null, REGIST_TYPE);
        } else {
            mRootView.onRegisterSuccess(userInfo);
        }
    }
}
