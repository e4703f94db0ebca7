/*
 * Exposes the view stored in NewHomeModule as a Factory. Every request returns the same view
 * object, because the module just returns its field. A module built with a null view makes each
 * request throw NullPointerException.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.contract.NewHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvideNewHomeViewFactory
        implements Factory<NewHomeContract.View> {

    private final NewHomeModule module;

    @Override
    public NewHomeContract.View get() {
        // Delegates to provide, so get and provide behave identically.
        return provide();
    }

    public NewHomeModule_ProvideNewHomeViewFactory(NewHomeModule module) {
        this.module = module;
    }


    public NewHomeContract.View provide() {
        return Preconditions.checkNotNull(
                module.provideNewHomeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewHomeModule_ProvideNewHomeViewFactory create(NewHomeModule module) {
        return new NewHomeModule_ProvideNewHomeViewFactory(module);
    }


    /**
     * Static form for callers already holding the module, with the same null check.
     */
    public static NewHomeContract.View proxyProvideNewHomeView(NewHomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideNewHomeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
