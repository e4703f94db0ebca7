/*
 * Dagger factory for WithdrawalModel. The static create method wraps an IRepositoryManager
 * provider, and get delegates to createInstance.
 */
package member.minewallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalModel_Factory implements Factory<WithdrawalModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public WithdrawalModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public WithdrawalModel get() {
    return createInstance();
  }

  public WithdrawalModel createInstance() {
    // A manager is pulled from the provider on each call, and a new model is constructed each time
    // with no caching.
    return new WithdrawalModel(managerProvider.get());
  }

  public static WithdrawalModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new WithdrawalModel_Factory(managerProvider);
  }
}
