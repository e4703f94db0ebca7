/*
 * Implements the forgot-password model as a thin pass-through, whose single call obtains the
 * LoginModuleApi Retrofit service from the repository manager and hands it the caller's map.
 */
package com.braderex.app.mvp.model;

import com.braderex.app.lib.common.module.login.LoginModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mvp.contract.ForgetPwdNewContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <pre>
 * desc   : 忘记密码model
 * </pre>
 */
@ActivityScope
public class ForgetPwdNewModel extends BaseModel implements ForgetPwdNewContract.Model{

    @Inject
    public ForgetPwdNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Goes to the same forgetPassword endpoint that ResetPwdModel.resetPassword uses, so both
     * flows reach one server call and differ only in the maps their callers build.
     */
    @Override
    public Observable<HttpRespResult<Object>> resetForgotPassword(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LoginModuleApi.class)
                .forgetPassword(params);
    }
}
