/*
 * Dagger module for the login screen that binds the View passed to its constructor and the
 * injected LoginModel as LoginContract's View and Model, each under @ActivityScope.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.LoginContract;
import com.braderex.app.mvp.model.LoginModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        // Pass-through that lets the Model interface be satisfied by the concrete LoginModel.
        return model;
    }
}
