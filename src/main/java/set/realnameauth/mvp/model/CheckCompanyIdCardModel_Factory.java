/*
 * Dagger factory for CheckCompanyIdCardModel. Each get() asks the provider for an
 * IRepositoryManager and constructs a new model.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCompanyIdCardModel_Factory implements Factory<CheckCompanyIdCardModel> {
  /**
   * Kept as a Provider, so the manager is fetched on every get() rather than once at construction.
   */
  private final Provider<IRepositoryManager> managerProvider;

  public CheckCompanyIdCardModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CheckCompanyIdCardModel get() {
    return new CheckCompanyIdCardModel(managerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same provider.
   */
  public static CheckCompanyIdCardModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new CheckCompanyIdCardModel_Factory(managerProvider);
  }
}
