/*
 * Dagger factory that creates a new ToolsModel per get call from the repository manager supplied
 * by its provider.
 */
package com.braderex.app.module.main.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsModel_Factory implements Factory<ToolsModel> {

    private final Provider<IRepositoryManager> managerProvider;

    public ToolsModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public ToolsModel get() {
        // The provider is consulted on every get, not once, so each instance gets whatever manager
        // the provider returns at that time.
        return new ToolsModel(managerProvider.get());
    }

    public static ToolsModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new ToolsModel_Factory(managerProvider);

    }
}
