package com.braderex.app.message.tab.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageHomeModel_Factory implements Factory {
    private final Provider<IRepositoryManager> provider;

    public NewMessageHomeModel_Factory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public static NewMessageHomeModel_Factory create(Provider<IRepositoryManager> provider) {
        return new NewMessageHomeModel_Factory(provider);
    }

    public NewMessageHomeModel newInstance() {
        return new NewMessageHomeModel(provider.get());
    }
}
