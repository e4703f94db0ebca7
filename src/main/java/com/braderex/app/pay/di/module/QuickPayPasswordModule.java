/*
 * Holds the QuickPayPasswordContract.View given at construction and exposes it to a Dagger
 * component. It also exposes the injected QuickPayPasswordModel as the contract Model, so both can
 * be injected together.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;
import com.braderex.app.pay.mvp.model.QuickPayPasswordModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class QuickPayPasswordModule {
    /**
     * Assigned only in the constructor; provideView returns this same reference on every call.
     */
    private QuickPayPasswordContract.View view;

    /**
     * 构建QuickPayPasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public QuickPayPasswordModule(QuickPayPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QuickPayPasswordContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    QuickPayPasswordContract.Model provideModel(QuickPayPasswordModel model) {
        return model;
    }
}
