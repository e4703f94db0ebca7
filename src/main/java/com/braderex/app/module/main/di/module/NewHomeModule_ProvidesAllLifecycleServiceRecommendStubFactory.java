/*
 * Adapts NewHomeModule.provideAllLifecycleServiceRecommendStub to the Factory interface for the
 * stub qualified as AllLifecycleServiceRecommendStub. Each provide call makes the module build a
 * new stub from its context, and a null result is turned into a NullPointerException carrying a
 * fixed message.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesAllLifecycleServiceRecommendStubFactory
        implements Factory<BaseHomeStub> {

    private final NewHomeModule module;

    @Override
    public BaseHomeStub get() {
        // Delegates to provide, so each get produces a separate stub; reuse comes only from the
        // component's scoping.
        return provide();
    }

    public NewHomeModule_ProvidesAllLifecycleServiceRecommendStubFactory(
            NewHomeModule module) {
        this.module = module;
    }


    public BaseHomeStub provide() {
        return Preconditions.checkNotNull(
                module.provideAllLifecycleServiceRecommendStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewHomeModule_ProvidesAllLifecycleServiceRecommendStubFactory create(
            NewHomeModule module) {
        return new NewHomeModule_ProvidesAllLifecycleServiceRecommendStubFactory(module);
    }


    /**
     * Static path that needs only a NewHomeModule instance and performs the same null check.
     */
    public static BaseHomeStub proxyProvidesAllLifecycleServiceRecommendStub(
            NewHomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAllLifecycleServiceRecommendStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
