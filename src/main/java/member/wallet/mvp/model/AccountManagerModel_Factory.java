/*
 * Builds AccountManagerModel for Dagger. Each get() pulls an IRepositoryManager from the provider
 * and constructs a new model; this factory keeps no instance, so any reuse is decided outside it.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerModel_Factory implements Factory<AccountManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AccountManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AccountManagerModel get() {
    return new AccountManagerModel(repositoryManagerProvider.get());
  }

  public static AccountManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AccountManagerModel_Factory(repositoryManagerProvider);
  }
}
