/*
 * Implements the registration model, whose registerUser fetches the LoginModuleApi Retrofit
 * service from the injected repository manager and forwards the caller's map to registerNewUser
 * unchanged.
 */
package com.braderex.app.mvp.model;

import com.braderex.app.lib.common.module.login.LoginModuleApi;
import com.braderex.app.lib.common.module.login.bean.RegisterResult;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mvp.contract.RegistContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <pre>
 * desc   : 注册model
 * </pre>
 */
@ActivityScope
public class RegistModel extends BaseModel implements RegistContract.Model{

    @Inject
    public RegistModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns an Observable typed to RegisterResult, while the contract's view expects a UserInfo
     * on success, so conversion between them happens outside this class.
     */
    @Override
    public Observable<HttpRespResult<RegisterResult>> registerUser(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .registerNewUser(params);
    }
}
