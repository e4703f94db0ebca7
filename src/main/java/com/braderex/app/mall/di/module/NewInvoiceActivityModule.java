/*
 * Supplies the NewInvoiceActivityContract bindings in activity scope: the View is the object
 * passed to the constructor, and the Model is the concrete NewInvoiceActivityModel.
 */
package com.braderex.app.mall.di.module;

import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;
import com.braderex.app.mall.mvp.model.NewInvoiceActivityModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 开票
 */
@dagger.Module
public class NewInvoiceActivityModule {
    private NewInvoiceActivityContract.View view;

    /**
     * 构建NewInvoiceActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     */
    public NewInvoiceActivityModule(NewInvoiceActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewInvoiceActivityContract.View provideView() {
        return view;
    }


    /**
     * Binds the Model interface to its implementation; the argument is built by the injection
     * framework, and the method returns it unchanged.
     */
    @ActivityScope
    @Provides
    NewInvoiceActivityContract.Model provideModel(NewInvoiceActivityModel model) {
        return model;
    }
}
