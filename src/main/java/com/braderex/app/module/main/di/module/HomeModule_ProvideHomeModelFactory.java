/*
 * Turns HomeModule.provideHomeModel into a Factory for HomeContract.Model by pairing the module
 * with a Provider of HomeModel. On each provide call, the provider is asked for a HomeModel first,
 * and that object is passed through the module. The result is whatever the provider returned, now
 * typed as the interface.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.contract.HomeContract;
import com.braderex.app.module.main.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory
        implements Factory<HomeContract.Model> {

    private final HomeModule module;
    /**
     * Queried once per provide call; whether that yields a new HomeModel or a reused one depends
     * on the provider passed in.
     */
    private final Provider<HomeModel> modelProvider;

    @Override
    public HomeContract.Model get() {
        return provide();
    }

    public HomeModule_ProvideHomeModelFactory(
            HomeModule module, Provider<HomeModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }


    public HomeContract.Model provide() {
        // If the module returns null, a NullPointerException with the message below is thrown
        // instead of the null reaching an injected field.
        return Preconditions.checkNotNull(
                module.provideHomeModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeModule_ProvideHomeModelFactory create(
            HomeModule module, Provider<HomeModel> modelProvider) {

        return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
    }

    /**
     * Takes an already-built HomeModel, so no provider is involved and the model is not requested
     * again.
     */
    public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
        return Preconditions.checkNotNull(
                instance.provideHomeModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
