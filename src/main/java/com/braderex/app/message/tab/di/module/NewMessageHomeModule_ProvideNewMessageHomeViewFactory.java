package com.braderex.app.message.tab.di.module;

import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMessageHomeModule_ProvideNewMessageHomeViewFactory implements Factory {
    private final NewMessageHomeModule module;

    public NewMessageHomeModule_ProvideNewMessageHomeViewFactory(NewMessageHomeModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public NewMessageHomeContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewMessageHomeModule_ProvideNewMessageHomeViewFactory create(NewMessageHomeModule module) {
        return new NewMessageHomeModule_ProvideNewMessageHomeViewFactory(module);
    }

    public static NewMessageHomeContract.View proxyProvideView(NewMessageHomeModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
