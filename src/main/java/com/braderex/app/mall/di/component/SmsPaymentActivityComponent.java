/*
 * Declares the activity-scoped component for SmsPaymentActivity, combining
 * SmsPaymentActivityModule with AppComponent as a dependency; its single inject method fills the
 * activity's injected members such as the presenter.
 */
package com.braderex.app.mall.di.component;

import com.braderex.app.mall.di.module.SmsPaymentActivityModule;
import com.braderex.app.mall.mvp.ui.activity.SmsPaymentActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * 短信支付
 */
@ActivityScope   //(activity的生命周期中)提供对象的注入
@Component(modules = SmsPaymentActivityModule.class,   //在此提供的一些需要注入的信息
        dependencies = AppComponent.class)
public interface SmsPaymentActivityComponent   {
    void inject(SmsPaymentActivity activity);
}
