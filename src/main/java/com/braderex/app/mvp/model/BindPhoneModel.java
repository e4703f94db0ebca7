/*
 * Implements the bind-phone model by looking up the LoginModuleApi Retrofit service from the
 * injected repository manager on each call and forwarding the caller's map untouched; it builds no
 * parameters and does no error handling itself.
 */
package com.braderex.app.mvp.model;

import com.braderex.app.lib.common.module.login.LoginModuleApi;
import com.braderex.app.lib.common.module.login.bean.BindPhoneResult;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mvp.contract.BindPhoneContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <pre>
 * desc   : 绑定手机号model
 * </pre>
 */
@ActivityScope
public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model{

    @Inject
    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delegates to LoginModuleApi.isRegistered with the same map, and the Observable's payload is
     * typed only as Object.
     */
    @Override
    public Observable<HttpRespResult<Object>> sendBindCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .isRegistered(params);
    }

    /**
     * Sends params to bindThirdPartyPhone, the only call in this model whose result carries a
     * typed BindPhoneResult.
     */
    @Override
    public Observable<HttpRespResult<BindPhoneResult>> bindPhone(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .bindThirdPartyPhone(params);
    }

}
