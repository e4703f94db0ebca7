package com.braderex.app.message.tab.di.module;

import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;
import com.braderex.app.message.tab.mvp.model.NewMessageHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMessageHomeModule_ProvideNewMessageHomeModelFactory implements Factory {
    private final NewMessageHomeModule module;
    private final Provider<NewMessageHomeModel> modelProvider;

    public NewMessageHomeModule_ProvideNewMessageHomeModelFactory(NewMessageHomeModule module, Provider<NewMessageHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideModel();
    }

    public NewMessageHomeContract.Model provideModel() {
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewMessageHomeModule_ProvideNewMessageHomeModelFactory create(NewMessageHomeModule module, Provider<NewMessageHomeModel> modelProvider) {
        return new NewMessageHomeModule_ProvideNewMessageHomeModelFactory(module, modelProvider);
    }

    public static NewMessageHomeContract.Model proxyProvideModel(NewMessageHomeModule module, NewMessageHomeModel model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
