/*
 * Builds PatentSearchPresenter instances for dependency injection from two providers, one for the
 * model and one for the view. Each get() or newInstance() call reads both providers at that moment
 * and constructs a new presenter, so the factory never holds a presenter itself. create is a
 * static alternative to the constructor.
 */
package com.braderex.app.patent.mvp.presenter;

import com.braderex.app.patent.mvp.contract.PatentSearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatentSearchPresenter_Factory implements Factory<PatentSearchPresenter> {
    private final Provider<PatentSearchContract.Model> modelProvider;
    private final Provider<PatentSearchContract.View> viewProvider;

    @Override
    public PatentSearchPresenter get() {
        return newInstance();
    }

    public PatentSearchPresenter_Factory(
            Provider<PatentSearchContract.Model> modelProvider,
            Provider<PatentSearchContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public PatentSearchPresenter newInstance() {
        // The model is read from its provider before the view, matching the presenter
        // constructor's argument order.
        return new PatentSearchPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PatentSearchPresenter_Factory create(
            Provider<PatentSearchContract.Model> modelProvider,
            Provider<PatentSearchContract.View> viewProvider) {
        return new PatentSearchPresenter_Factory(modelProvider, viewProvider);
    }
}
