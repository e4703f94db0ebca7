/*
 * Builds a new MineTongModel on every get from the IRepositoryManager its provider returns then;
 * create is a static shortcut for the constructor.
 */
package member.tong.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineTongModel_Factory implements Factory<MineTongModel> {
    private final Provider<IRepositoryManager> managerProvider;

    public MineTongModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public MineTongModel get() {
        // No instance is kept here, so any sharing must come from the caller of get.
        MineTongModel instance = new MineTongModel(managerProvider.get());
        return instance;
    }

    public static MineTongModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new MineTongModel_Factory(managerProvider);
    }
}
