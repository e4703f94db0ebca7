/*
 * Dagger module for the reset-password screen that binds the constructor's View and the injected
 * ResetPwdModel as ResetPwdContract's View and Model, both under @ActivityScope.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.ResetPwdContract;
import com.braderex.app.mvp.model.ResetPwdModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ResetPwdModule {
    private ResetPwdContract.View view;

    /**
     * 构建ResetPwdModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public ResetPwdModule(ResetPwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ResetPwdContract.View provideResetPwdView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ResetPwdContract.Model provideResetPwdModel(ResetPwdModel model) {
        // Pass-through that exposes the concrete ResetPwdModel as the contract's Model.
        return model;
    }
}
