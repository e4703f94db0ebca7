/*
 * Exposes the view stored in HomeModule as a Factory. Every request returns that same view object,
 * because the module only hands back its field. If the module was built with a null view, each
 * request fails with NullPointerException.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory
        implements Factory<HomeContract.View> {

    private final HomeModule module;

    @Override
    public HomeContract.View get() {
        // Delegates to provide, so get and provide behave identically.
        return provide();
    }

    public HomeModule_ProvideHomeViewFactory(HomeModule module) {
        this.module = module;
    }


    public HomeContract.View provide() {
        return Preconditions.checkNotNull(
                module.provideHomeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeModule_ProvideHomeViewFactory create(HomeModule module) {
        return new HomeModule_ProvideHomeViewFactory(module);
    }

    /**
     * Static form for callers that already hold the module; it performs the same null check on
     * each call.
     */
    public static HomeContract.View proxyProvideHomeView(HomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideHomeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
