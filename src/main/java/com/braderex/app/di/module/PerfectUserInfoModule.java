/*
 * Dagger module for the PerfectUserInfo screen that binds the View given to its constructor and
 * the injected PerfectUserInfoModel as the contract's View and Model, both under @ActivityScope so
 * a scoped component keeps one of each.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.PerfectUserInfoContract;
import com.braderex.app.mvp.model.PerfectUserInfoModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PerfectUserInfoModule {
    private PerfectUserInfoContract.View view;

    /**
     * 构建PerfectUserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public PerfectUserInfoModule(PerfectUserInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PerfectUserInfoContract.View providePerfectUserInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PerfectUserInfoContract.Model providePerfectUserInfoModel(PerfectUserInfoModel model) {
        // Returns its argument as is; the model comes from Dagger and this method only retypes it
        // to the Model interface.
        return model;
    }
}
