/*
 * Dagger factory that builds a new NewHomeModel on each get call, taking the repository manager
 * from its provider at that moment.
 */
package com.braderex.app.module.main.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewHomeModel_Factory implements Factory<NewHomeModel> {

    private final Provider<IRepositoryManager> managerProvider;

    public NewHomeModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public NewHomeModel get() {
        // Each call yields a fresh instance; the factory itself keeps no model.
        return new NewHomeModel(managerProvider.get());
    }

    public static NewHomeModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new NewHomeModel_Factory(managerProvider);
    }
}
