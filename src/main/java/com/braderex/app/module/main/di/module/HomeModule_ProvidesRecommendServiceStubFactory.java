/*
 * Adapts HomeModule.provideRecommendServiceStub to the Factory interface for the stub qualified as
 * RecommendServiceStub. Each provide call builds a new RecommendServiceStub from the module's
 * context and throws NullPointerException with a fixed message if the module returns null.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesRecommendServiceStubFactory
        implements Factory<BaseHomeStub> {

    private final HomeModule module;

    @Override
    public BaseHomeStub get() {
        // Delegates to provide, so each get produces a separate stub.
        return provide();
    }

    public HomeModule_ProvidesRecommendServiceStubFactory(
            HomeModule module) {

        this.module = module;
    }


    public BaseHomeStub provide() {
        return Preconditions.checkNotNull(
                module.provideRecommendServiceStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeModule_ProvidesRecommendServiceStubFactory create(
            HomeModule module) {
        return new HomeModule_ProvidesRecommendServiceStubFactory(module);
    }

    /**
     * Static path that needs only a HomeModule instance and checks for null in the same way.
     */
    public static BaseHomeStub proxyProvidesRecommendServiceStub(HomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRecommendServiceStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
