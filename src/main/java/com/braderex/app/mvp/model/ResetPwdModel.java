/*
 * Implements the password-reset model as one pass-through call that obtains the LoginModuleApi
 * Retrofit service from the repository manager and hands over the caller's map.
 */
package com.braderex.app.mvp.model;

import com.braderex.app.lib.common.module.login.LoginModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mvp.contract.ResetPwdContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <pre>
 * desc   : 重置密码model
 * </pre>
 */
@ActivityScope
public class ResetPwdModel extends BaseModel implements ResetPwdContract.Model{

    @Inject
    public ResetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses forgetPassword, the same endpoint as ForgetPwdNewModel.resetForgotPassword, so any
     * difference between the two flows comes from the maps callers pass in.
     */
    @Override
    public Observable<HttpRespResult<Object>> resetPassword(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .forgetPassword(params);
    }
}
