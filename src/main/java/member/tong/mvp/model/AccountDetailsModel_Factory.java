/*
 * Builds a new AccountDetailsModel on every get from the IRepositoryManager its provider returns
 * then; create is a static shortcut for the constructor.
 */
package member.tong.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsModel_Factory implements Factory<AccountDetailsModel> {
    private final Provider<IRepositoryManager> managerProvider;

    public AccountDetailsModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public AccountDetailsModel get() {
        // Keeps no instance, so reuse of one model must come from whoever calls get.
        AccountDetailsModel instance = new AccountDetailsModel(managerProvider.get());
        return instance;
    }

    public static AccountDetailsModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new AccountDetailsModel_Factory(managerProvider);
    }
}
