/*
 * Adapts HomeModule.provideOnlineStub to the Factory interface for the stub qualified as
 * OnlineStub. Each provide call builds a new OnlineStub through the module, after the module casts
 * its context to Activity. Any failure of that cast surfaces here, on every call.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesOnlineStubFactory implements Factory<BaseHomeStub> {

    private final HomeModule module;

    @Override
    public BaseHomeStub get() {
        // Delegates to provide, so each get produces a separate stub.
        return provide();
    }

    public HomeModule_ProvidesOnlineStubFactory(HomeModule module) {
        this.module = module;
    }


    public BaseHomeStub provide() {
        // Two checks run in order: the module's Activity cast can throw ClassCastException, and a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideOnlineStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeModule_ProvidesOnlineStubFactory create(HomeModule module) {
        return new HomeModule_ProvidesOnlineStubFactory(module);
    }


    /**
     * Static path that needs only a HomeModule instance, with the same cast and null check.
     */
    public static BaseHomeStub proxyProvidesOnlineStub(HomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideOnlineStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
