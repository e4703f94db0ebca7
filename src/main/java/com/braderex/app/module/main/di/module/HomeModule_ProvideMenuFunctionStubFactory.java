/*
 * Adapts HomeModule.provideMenuFunctionStub to the Factory interface for the stub bound under the
 * MenuFunctionStub name. Each provide call reaches the module, which constructs a fresh
 * MenuFunctionStub from its context. A null result is turned into a NullPointerException.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideMenuFunctionStubFactory
        implements Factory<BaseHomeStub> {

    private final HomeModule module;

    @Override
    public BaseHomeStub get() {
        // Repeated calls give distinct stubs; one shared stub comes only from the component's
        // @FragmentScope handling.
        return provide();
    }

    public HomeModule_ProvideMenuFunctionStubFactory(HomeModule module) {
        this.module = module;
    }


    public BaseHomeStub provide() {
        return Preconditions.checkNotNull(
                module.provideMenuFunctionStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeModule_ProvideMenuFunctionStubFactory create(
            HomeModule module) {
        return new HomeModule_ProvideMenuFunctionStubFactory(module);
    }

    /**
     * Applies the same null check without needing a factory instance.
     */
    public static BaseHomeStub proxyProvideMenuFunctionStub(HomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMenuFunctionStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
