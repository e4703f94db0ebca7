/*
 * Builds PatentListModel instances for dependency injection. get() and newInstance() both
 * construct a new model and read the repository manager from the provider on every call, so the
 * factory never holds a model of its own.
 */
package com.braderex.app.patent.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatentListModel_Factory implements Factory<PatentListModel> {
    private final Provider<IRepositoryManager> managerProvider;

    @Override
    public PatentListModel get() {
        return newInstance();
    }

    public PatentListModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public PatentListModel newInstance() {
        return new PatentListModel(managerProvider.get());
    }

    /**
     * Static alternative to the constructor; it only wraps the given provider.
     */
    public static PatentListModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new PatentListModel_Factory(managerProvider);
    }
}
