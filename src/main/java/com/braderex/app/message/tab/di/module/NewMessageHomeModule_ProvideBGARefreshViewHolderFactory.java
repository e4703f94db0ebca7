package com.braderex.app.message.tab.di.module;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMessageHomeModule_ProvideBGARefreshViewHolderFactory implements Factory {
    private final NewMessageHomeModule module;

    public NewMessageHomeModule_ProvideBGARefreshViewHolderFactory(NewMessageHomeModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideRefreshViewHolder();
    }

    public BGARefreshViewHolder provideRefreshViewHolder() {
        return Preconditions.checkNotNull(module.provideRefreshViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewMessageHomeModule_ProvideBGARefreshViewHolderFactory create(NewMessageHomeModule module) {
        return new NewMessageHomeModule_ProvideBGARefreshViewHolderFactory(module);
    }

    public static BGARefreshViewHolder proxyProvideRefreshViewHolder(NewMessageHomeModule module) {
        return Preconditions.checkNotNull(module.provideRefreshViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
