/*
 * Builds CompanyRealNameUpdatePicModel for Dagger. The provider is stored at construction and only
 * queried inside get(), which constructs a fresh model every time.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyRealNameUpdatePicModel_Factory
    implements Factory<CompanyRealNameUpdatePicModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public CompanyRealNameUpdatePicModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CompanyRealNameUpdatePicModel get() {
    return new CompanyRealNameUpdatePicModel(managerProvider.get());
  }

  /**
   * Equivalent to the public constructor given the same provider.
   */
  public static CompanyRealNameUpdatePicModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new CompanyRealNameUpdatePicModel_Factory(managerProvider);
  }
}
