/*
 * Dagger factory for MineWalletModel. The static create method wraps an IRepositoryManager
 * provider, and get delegates to createInstance.
 */
package member.minewallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineWalletModel_Factory implements Factory<MineWalletModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public MineWalletModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MineWalletModel get() {
    return createInstance();
  }

  public MineWalletModel createInstance() {
    // The provider is read on every call, so each call builds a separate model instance; this
    // factory keeps none.
    return new MineWalletModel(managerProvider.get());
  }

  public static MineWalletModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new MineWalletModel_Factory(managerProvider);
  }
}
