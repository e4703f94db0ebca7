/*
 * Declares the activity-scoped component for NewInvoiceActivity, built from
 * NewInvoiceActivityModule with AppComponent as a dependency; inject fills the activity's injected
 * members, including its presenter.
 */
package com.braderex.app.mall.di.component;

import com.braderex.app.mall.di.module.NewInvoiceActivityModule;
import com.braderex.app.mall.mvp.ui.activity.NewInvoiceActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

/**
 * 开票
 */
@ActivityScope   //(activity的生命周期中)提供对象的注入
@Component(modules = NewInvoiceActivityModule.class,   //在此提供的一些需要注入的信息
        dependencies = AppComponent.class)
public interface NewInvoiceActivityComponent {
    void inject(NewInvoiceActivity activity);
}
