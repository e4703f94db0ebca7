/*
 * Produces ConfirmLegalIdCardModel instances. Each get() takes a manager from the provider and
 * builds a new model around it.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmLegalIdCardModel_Factory implements Factory<ConfirmLegalIdCardModel> {
  /**
   * Set once in the constructor and never replaced; it is the factory's only state.
   */
  private final Provider<IRepositoryManager> managerProvider;

  public ConfirmLegalIdCardModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ConfirmLegalIdCardModel get() {
    return new ConfirmLegalIdCardModel(managerProvider.get());
  }

  public static ConfirmLegalIdCardModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new ConfirmLegalIdCardModel_Factory(managerProvider);
  }
}
