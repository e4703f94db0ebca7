/*
 * Dagger factory that constructs a new NewHomePresenter on every get call from the Model and View
 * its two providers return at that moment.
 */
package com.braderex.app.module.main.mvp.presenter;

import com.braderex.app.module.main.mvp.contract.NewHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewHomePresenter_Factory implements Factory<NewHomePresenter> {

    private final Provider<NewHomeContract.Model> modelProvider;

    private final Provider<NewHomeContract.View> viewProvider;

    public NewHomePresenter_Factory(Provider<NewHomeContract.Model> modelProvider, Provider<NewHomeContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public NewHomePresenter get() {
        // Model is read before View, matching the presenter constructor's argument order; both
        // providers are consulted anew for each presenter.
        return new NewHomePresenter(modelProvider.get(), viewProvider.get());
    }

    public static NewHomePresenter_Factory create(Provider<NewHomeContract.Model> modelProvider, Provider<NewHomeContract.View> viewProvider) {
        return new NewHomePresenter_Factory(modelProvider, viewProvider);

    }
}
