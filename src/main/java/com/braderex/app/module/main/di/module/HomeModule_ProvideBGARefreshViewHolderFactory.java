/*
 * Wraps HomeModule.provideRefreshViewHolder in the Factory interface so the Dagger graph can
 * request a BGARefreshViewHolder. The get and provide methods and the static proxy all call that
 * module method and turn a null result into a NullPointerException carrying the fixed message.
 */
package com.braderex.app.module.main.di.module;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideBGARefreshViewHolderFactory implements Factory<BGARefreshViewHolder> {

    private final HomeModule module;

    @Override
    public BGARefreshViewHolder get() {
        // Nothing is cached here: each call reaches the module, which creates a new holder, so any
        // reuse comes from the component's scoping.
        return provide();
    }

    public HomeModule_ProvideBGARefreshViewHolderFactory(HomeModule module) {
        this.module = module;
    }


    public BGARefreshViewHolder provide() {
        return Preconditions.checkNotNull(
                module.provideRefreshViewHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeModule_ProvideBGARefreshViewHolderFactory create(HomeModule module) {
        return new HomeModule_ProvideBGARefreshViewHolderFactory(module);
    }


    /**
     * Calls the given module directly without a factory object, applying the same null check.
     */
    public static BGARefreshViewHolder proxyProvideBGARefreshViewHolder(HomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRefreshViewHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
