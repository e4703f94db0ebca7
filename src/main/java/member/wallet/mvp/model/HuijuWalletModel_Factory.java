/*
 * Builds HuijuWalletModel for Dagger. Each get() pulls an IRepositoryManager from the provider and
 * constructs a new model; this factory holds no instance.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuijuWalletModel_Factory implements Factory<HuijuWalletModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HuijuWalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HuijuWalletModel get() {
    return new HuijuWalletModel(repositoryManagerProvider.get());
  }

  public static HuijuWalletModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HuijuWalletModel_Factory(repositoryManagerProvider);
  }
}
