/*
 * Adapts NewHomeModule.provideHomeBetterServiceStub to the Factory interface for the stub
 * qualified as HomeBetterServiceStub. Each provide call makes the module build a new stub from its
 * context and throws NullPointerException with a fixed message if the module returns null.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvidesHomeBetterServiceStubFactory
        implements Factory<BaseHomeStub> {

    private final NewHomeModule module;

    @Override
    public BaseHomeStub get() {
        // Delegates to provide, so each get produces a separate stub.
        return provide();
    }

    public NewHomeModule_ProvidesHomeBetterServiceStubFactory(NewHomeModule module) {
        this.module = module;
    }


    public BaseHomeStub provide() {
        return Preconditions.checkNotNull(
                module.provideHomeBetterServiceStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewHomeModule_ProvidesHomeBetterServiceStubFactory create(NewHomeModule module) {
        return new NewHomeModule_ProvidesHomeBetterServiceStubFactory(module);
    }


    /**
     * Static path that needs only a NewHomeModule instance and checks for null in the same way.
     */
    public static BaseHomeStub proxyProvidesHomeBetterServiceStub(NewHomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideHomeBetterServiceStub(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
