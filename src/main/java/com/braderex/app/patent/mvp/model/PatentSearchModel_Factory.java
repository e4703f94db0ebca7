/*
 * Builds PatentSearchModel instances for dependency injection. get() and newInstance() both
 * construct a new model and read the repository manager from the provider on every call, so the
 * factory never holds a model of its own.
 */
package com.braderex.app.patent.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatentSearchModel_Factory implements Factory<PatentSearchModel> {
    private final Provider<IRepositoryManager> managerProvider;

    @Override
    public PatentSearchModel get() {
        return newInstance();
    }

    public PatentSearchModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public PatentSearchModel newInstance() {
        return new PatentSearchModel(managerProvider.get());
    }

    /**
     * Static alternative to the constructor; it only wraps the given provider.
     */
    public static PatentSearchModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new PatentSearchModel_Factory(managerProvider);
    }
}
