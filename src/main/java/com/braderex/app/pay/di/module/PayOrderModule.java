/*
 * Keeps the PayOrderContract.View passed at construction and offers it to a Dagger component. It
 * also offers the injected PayOrderModel under its contract type, so both reach whatever the
 * component injects.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.PayOrderContract;
import com.braderex.app.pay.mvp.model.PayOrderModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PayOrderModule {
    private PayOrderContract.View view;

    /**
     * 构建PayOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     *  view
     */
    public PayOrderModule(PayOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayOrderContract.View provideView() {
        return this.view;
    }

    /**
     * Dagger must be able to construct PayOrderModel itself; this method only returns that
     * instance under the contract type.
     */
    @ActivityScope
    @Provides
    PayOrderContract.Model provideModel(PayOrderModel model) {
        return model;
    }
}
