/*
 * Dagger factory that constructs a new HomePresenter on every get call, pairing the Model and View
 * taken from their two providers at that moment.
 */
package com.braderex.app.module.main.mvp.presenter;

import com.braderex.app.module.main.mvp.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {

    private final Provider<HomeContract.Model> modelProvider;

    private final Provider<HomeContract.View> viewProvider;

    public HomePresenter_Factory(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public HomePresenter get() {
        // Model is read before View, matching the presenter constructor's argument order; both
        // providers are consulted anew for each presenter.
        return new HomePresenter(modelProvider.get(), viewProvider.get());
    }

    public static HomePresenter_Factory create(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> viewProvider) {
        return new HomePresenter_Factory(modelProvider, viewProvider);

    }
}
