/*
 * Implements the login model's third-party check by turning a ThirdUserInfo into a signed
 * parameter map and sending it to LoginModuleApi's OAuth login endpoint through the repository
 * manager's Retrofit service.
 */
package com.braderex.app.mvp.model;

import com.braderex.app.lib.common.module.login.LoginModuleApi;
import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.lib.common.module.login.bean.ThreePartyBindStatus;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mvp.contract.LoginContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <pre>
 * desc   : 登陆model
 * </pre>
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model{

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds two entries, openId from the account uid and type from the platform's name, and
     * finishes with toSignedMap; a null thirdUserInfo or a null platform throws
     * NullPointerException here, before the service is obtained.
     */
    @Override
    public Observable<HttpRespResult<ThreePartyBindStatus>> checkThirdPartyBind(ThirdUserInfo thirdUserInfo) {
        Map<String, Object> params = new ParamsBuilder()
                .add("openId", thirdUserInfo.getUid())
                .add("type", thirdUserInfo.getThirdPlatform().getPlatformName())
                .toSignedMap();
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .loginWithOAuth(params);
    }
}
