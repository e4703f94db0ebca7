/*
 * Builds PatentDetailPresenter instances for dependency injection from two providers, one for the
 * model and one for the view. Each get() or newInstance() call reads both providers at that moment
 * and constructs a new presenter, so the factory never holds a presenter itself. create is a
 * static alternative to the constructor.
 */
package com.braderex.app.patent.mvp.presenter;

import com.braderex.app.patent.mvp.contract.PatentDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatentDetailPresenter_Factory implements Factory<PatentDetailPresenter> {
    private final Provider<PatentDetailContract.Model> modelProvider;
    private final Provider<PatentDetailContract.View> viewProvider;

    @Override
    public PatentDetailPresenter get() {
        return newInstance();
    }

    public PatentDetailPresenter_Factory(
            Provider<PatentDetailContract.Model> modelProvider,
            Provider<PatentDetailContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public PatentDetailPresenter newInstance() {
        // The model is read from its provider before the view, matching the presenter
        // constructor's argument order.
        return new PatentDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PatentDetailPresenter_Factory create(
            Provider<PatentDetailContract.Model> modelProvider,
            Provider<PatentDetailContract.View> viewProvider) {
        return new PatentDetailPresenter_Factory(modelProvider, viewProvider);
    }
}
