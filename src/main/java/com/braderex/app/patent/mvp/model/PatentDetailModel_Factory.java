/*
 * Builds PatentDetailModel instances for dependency injection. get() and newInstance() both
 * construct a new model and read the repository manager from the provider on every call, so the
 * factory never holds a model of its own.
 */
package com.braderex.app.patent.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatentDetailModel_Factory implements Factory<PatentDetailModel> {
    private final Provider<IRepositoryManager> managerProvider;

    @Override
    public PatentDetailModel get() {
        return newInstance();
    }

    public PatentDetailModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public PatentDetailModel newInstance() {
        return new PatentDetailModel(managerProvider.get());
    }

    /**
     * Static alternative to the constructor; it only wraps the given provider.
     */
    public static PatentDetailModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new PatentDetailModel_Factory(managerProvider);
    }
}
