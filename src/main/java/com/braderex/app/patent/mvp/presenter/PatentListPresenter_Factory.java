/*
 * Builds PatentListPresenter instances for dependency injection from two providers, one for the
 * model and one for the view. Each get() or newInstance() call reads both providers at that moment
 * and constructs a new presenter, so the factory never holds a presenter itself. create is a
 * static alternative to the constructor.
 */
package com.braderex.app.patent.mvp.presenter;

import com.braderex.app.patent.mvp.contract.PatentListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatentListPresenter_Factory implements Factory<PatentListPresenter> {
    private final Provider<PatentListContract.Model> modelProvider;
    private final Provider<PatentListContract.View> viewProvider;

    @Override
    public PatentListPresenter get() {
        return newInstance();
    }

    public PatentListPresenter_Factory(
            Provider<PatentListContract.Model> modelProvider,
            Provider<PatentListContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public PatentListPresenter newInstance() {
        // The model is read from its provider before the view, matching the presenter
        // constructor's argument order.
        return new PatentListPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PatentListPresenter_Factory create(
            Provider<PatentListContract.Model> modelProvider,
            Provider<PatentListContract.View> viewProvider) {
        return new PatentListPresenter_Factory(modelProvider, viewProvider);
    }
}
