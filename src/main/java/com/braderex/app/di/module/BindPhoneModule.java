/*
 * Dagger module for the bind-phone screen that binds the View given to its constructor and the
 * injected BindPhoneModel as the contract's View and Model, each under @ActivityScope.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.BindPhoneContract;
import com.braderex.app.mvp.model.BindPhoneModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BindPhoneModule {
    private BindPhoneContract.View view;

    /**
     * 构建BindPhoneModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BindPhoneModule(BindPhoneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindPhoneContract.View provideBindPhoneView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BindPhoneContract.Model provideBindPhoneModel(BindPhoneModel model) {
        return model;
    }
}
