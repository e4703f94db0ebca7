package com.braderex.app.message.tab.mvp.presenter;

import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageHomePresenter_Factory implements Factory {
    private final Provider<NewMessageHomeContract.Model> modelProvider;
    private final Provider<NewMessageHomeContract.View> viewProvider;

    public NewMessageHomePresenter_Factory(Provider<NewMessageHomeContract.Model> modelProvider,
                                           Provider<NewMessageHomeContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public NewMessageHomePresenter newInstance() {
        return new NewMessageHomePresenter(modelProvider.get(), viewProvider.get());
    }

    public static NewMessageHomePresenter_Factory create(Provider<NewMessageHomeContract.Model> modelProvider,
                                                         Provider<NewMessageHomeContract.View> viewProvider) {
        return new NewMessageHomePresenter_Factory(modelProvider, viewProvider);
    }
}
