/*
 * Dagger factory that builds a new HomeModel on each get call, taking the repository manager from
 * its provider at that moment rather than at construction.
 */
package com.braderex.app.module.main.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {

    private final Provider<IRepositoryManager> managerProvider;

    public HomeModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public HomeModel get() {
        return new HomeModel(managerProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static HomeModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new HomeModel_Factory(managerProvider);

    }
}
