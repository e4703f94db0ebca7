/*
 * Turns NewHomeModule.provideNewHomeModel into a Factory for NewHomeContract.Model by pairing the
 * module with a Provider of NewHomeModel. Each provide call first asks the provider for a model,
 * then passes it through the module, which returns it unchanged under the interface type.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.contract.NewHomeContract;
import com.braderex.app.module.main.mvp.model.NewHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewHomeModule_ProvideNewHomeModelFactory
        implements Factory<NewHomeContract.Model> {

    private final NewHomeModule module;
    /**
     * Queried once per provide call; whether that gives a new NewHomeModel or a reused one depends
     * on the provider supplied.
     */
    private final Provider<NewHomeModel> modelProvider;

    @Override
    public NewHomeContract.Model get() {
        return provide();
    }

    public NewHomeModule_ProvideNewHomeModelFactory(
            NewHomeModule module, Provider<NewHomeModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }


    public NewHomeContract.Model provide() {
        // A null from the module becomes a NullPointerException with the message below instead of
        // reaching an injected field.
        return Preconditions.checkNotNull(
                module.provideNewHomeModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewHomeModule_ProvideNewHomeModelFactory create(
            NewHomeModule module, Provider<NewHomeModel> modelProvider) {

        return new NewHomeModule_ProvideNewHomeModelFactory(module, modelProvider);
    }

    /**
     * Takes an already-built NewHomeModel, so the provider is bypassed.
     */
    public static NewHomeContract.Model proxyProvideNewHomeModel(NewHomeModule instance, NewHomeModel model) {
        return Preconditions.checkNotNull(
                instance.provideNewHomeModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
