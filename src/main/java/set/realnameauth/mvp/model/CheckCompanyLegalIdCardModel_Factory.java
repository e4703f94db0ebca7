/*
 * Supplies CheckCompanyLegalIdCardModel to Dagger by building a new instance on each get() from
 * the provided IRepositoryManager.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCompanyLegalIdCardModel_Factory
    implements Factory<CheckCompanyLegalIdCardModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public CheckCompanyLegalIdCardModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CheckCompanyLegalIdCardModel get() {
    // Nothing is cached here, so two get() calls yield two models. Keeping a single model per
    // activity depends on how the component wraps this factory.
    return new CheckCompanyLegalIdCardModel(managerProvider.get());
  }

  public static CheckCompanyLegalIdCardModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new CheckCompanyLegalIdCardModel_Factory(managerProvider);
  }
}
