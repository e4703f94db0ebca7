/*
 * Builds a new AccountDetailsListModel on each get, using the IRepositoryManager its provider
 * returns at that moment; create is a static shortcut for the constructor.
 */
package member.tong.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsListModel_Factory implements Factory<AccountDetailsListModel> {
    private final Provider<IRepositoryManager> managerProvider;

    public AccountDetailsListModel_Factory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public AccountDetailsListModel get() {
        // No instance is kept, so any sharing of one model is up to the caller of get.
        AccountDetailsListModel instance = new AccountDetailsListModel(managerProvider.get());
        return instance;
    }

    public static AccountDetailsListModel_Factory create(Provider<IRepositoryManager> managerProvider) {
        return new AccountDetailsListModel_Factory(managerProvider);
    }
}
