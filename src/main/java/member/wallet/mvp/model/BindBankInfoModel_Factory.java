/*
 * Builds BindBankInfoModel for Dagger. Each get() takes an IRepositoryManager from the provider
 * and constructs a new model; this factory caches nothing.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBankInfoModel_Factory implements Factory<BindBankInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BindBankInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BindBankInfoModel get() {
    return new BindBankInfoModel(repositoryManagerProvider.get());
  }

  public static BindBankInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BindBankInfoModel_Factory(repositoryManagerProvider);
  }
}
