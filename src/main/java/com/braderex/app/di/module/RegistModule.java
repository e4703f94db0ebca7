/*
 * Dagger module for the Regist screen that binds the constructor's View and the injected
 * RegistModel as RegistContract's View and Model, each under @ActivityScope.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.RegistContract;
import com.braderex.app.mvp.model.RegistModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RegistModule {
    private RegistContract.View view;

    /**
     * 构建RegistModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public RegistModule(RegistContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegistContract.View provideRegistView() {
        // Returns the same View object on every call, the one given to the constructor.
        return this.view;
    }

    @ActivityScope
    @Provides
    RegistContract.Model provideRegistModel(RegistModel model) {
        return model;
    }
}
