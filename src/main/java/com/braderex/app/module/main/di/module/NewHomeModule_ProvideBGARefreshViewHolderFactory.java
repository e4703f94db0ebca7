/*
 * Wraps NewHomeModule.provideRefreshViewHolder in the Factory interface for BGARefreshViewHolder.
 * The get and provide methods and the static proxy all invoke that module method, and a null
 * result becomes a NullPointerException with a fixed message.
 */
package com.braderex.app.module.main.di.module;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeModule_ProvideBGARefreshViewHolderFactory
        implements Factory<BGARefreshViewHolder> {

    private final NewHomeModule module;

    @Override
    public BGARefreshViewHolder get() {
        // Nothing is cached here; each call reaches the module, which constructs a new holder, so
        // a single shared holder depends on the component's scope.
        return provide();
    }

    public NewHomeModule_ProvideBGARefreshViewHolderFactory(NewHomeModule module) {
        this.module = module;
    }


    public BGARefreshViewHolder provide() {
        return Preconditions.checkNotNull(
                module.provideRefreshViewHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewHomeModule_ProvideBGARefreshViewHolderFactory create(NewHomeModule module) {
        return new NewHomeModule_ProvideBGARefreshViewHolderFactory(module);
    }


    /**
     * Calls the given module directly without a factory object, with the same null check.
     */
    public static BGARefreshViewHolder proxyProvideBGARefreshViewHolder(NewHomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRefreshViewHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
