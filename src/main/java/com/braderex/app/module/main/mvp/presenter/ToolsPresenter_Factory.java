/*
 * Dagger factory that builds a ToolsPresenter from a model provider and a view provider: create
 * wraps the two providers, and get delegates to newPresenter.
 */
package com.braderex.app.module.main.mvp.presenter;

import com.braderex.app.module.main.mvp.contract.ToolsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsPresenter_Factory implements Factory<ToolsPresenter> {

    private final Provider<ToolsContract.Model> modelProvider;
    private final Provider<ToolsContract.View> viewProvider;

    public ToolsPresenter_Factory(
            Provider<ToolsContract.Model> modelProvider,
            Provider<ToolsContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ToolsPresenter get() {
        return newPresenter();
    }

    /**
     * Each call asks both providers again and constructs a new presenter, so this class keeps no
     * instance between calls.
     */
    public ToolsPresenter newPresenter() {
        return new ToolsPresenter(modelProvider.get(), viewProvider.get());
    }

    public static ToolsPresenter_Factory create(
            Provider<ToolsContract.Model> modelProvider,
            Provider<ToolsContract.View> viewProvider) {
        return new ToolsPresenter_Factory(modelProvider, viewProvider);
    }
}
