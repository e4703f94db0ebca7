/*
 * Implements the profile-completion model with two pass-through calls, each fetching the
 * LoginModuleApi Retrofit service from the repository manager and passing on the caller's map
 * without changes.
 */
package com.braderex.app.mvp.model;

import com.braderex.app.lib.common.module.login.LoginModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mvp.contract.PerfectUserInfoContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <pre>
 * desc   : 完善用户信息model
 * </pre>
 */
@ActivityScope
public class PerfectUserInfoModel extends BaseModel implements PerfectUserInfoContract.Model{

    @Inject
    public PerfectUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * saveUserInfo goes to updateUserName, and the two methods differ only in which endpoint
     * receives the map.
     */
    @Override
    public Observable<HttpRespResult<Object>> saveUserInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .updateUserName(params);
    }

    /**
     * updateUserInfo goes to updateThirdPartyUserName, so callers pick the endpoint by choosing
     * which method they call.
     */
    @Override
    public Observable<HttpRespResult<Object>> updateUserInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .updateThirdPartyUserName(params);
    }
}
