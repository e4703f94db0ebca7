/*
 * Dagger module for the forgot-password screen that binds the View given to its constructor and
 * the injected ForgetPwdNewModel as the contract's View and Model, both under @ActivityScope so
 * one scoped component reuses a single instance of each.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.ForgetPwdNewContract;
import com.braderex.app.mvp.model.ForgetPwdNewModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ForgetPwdNewModule {
    /**
     * Set once in the constructor and not checked for null here; the view factory's null check is
     * where a missing view fails.
     */
    private ForgetPwdNewContract.View view;

    /**
     * 构建ForgetPwdNewModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public ForgetPwdNewModule(ForgetPwdNewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPwdNewContract.View provideForgetPwdNewView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ForgetPwdNewContract.Model provideForgetPwdNewModel(ForgetPwdNewModel model) {
        return model;
    }
}
