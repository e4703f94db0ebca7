/*
 * Keeps the OfflinePayContract.View handed in at construction and offers it to a Dagger component.
 * It also offers the injected OfflinePayModel under the contract Model type, so both can be
 * injected together.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.OfflinePayContract;
import com.braderex.app.pay.mvp.model.OfflinePayModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class OfflinePayModule {
    /**
     * Set once by the constructor and returned unchanged by provideView; a null here fails the
     * not-null check when the view is requested.
     */
    private OfflinePayContract.View view;

    /**
     * 构建OfflinePayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OfflinePayModule(OfflinePayContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope makes the component reuse one instance for the life of the scoped component
     * instead of calling this again.
     */
    @ActivityScope
    @Provides
    OfflinePayContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OfflinePayContract.Model provideModel(OfflinePayModel model) {
        return model;
    }
}
