/*
 * Supplies the SmsPaymentContract bindings in activity scope: the View is whatever the constructor
 * receives, and the Model is the concrete SmsPaymentModel.
 */
package com.braderex.app.mall.di.module;

import com.braderex.app.mall.mvp.contract.SmsPaymentContract;
import com.braderex.app.mall.mvp.model.SmsPaymentModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 短信支付 Module
 */
@dagger.Module
public class SmsPaymentActivityModule {
    private SmsPaymentContract.View view;

    /**
     * 构建SmsPaymentActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     */
    public SmsPaymentActivityModule(SmsPaymentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SmsPaymentContract.View provideView() {
        return view;
    }


    /**
     * Maps the Model interface to SmsPaymentModel; the argument is built by the injection
     * framework and returned unchanged.
     */
    @ActivityScope
    @Provides
    SmsPaymentContract.Model provideModel(SmsPaymentModel model) {
        return model;
    }
}
