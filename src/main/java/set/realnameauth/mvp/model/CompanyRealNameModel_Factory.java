/*
 * Dagger Factory that turns an IRepositoryManager provider into new CompanyRealNameModel
 * instances, one per get() call.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyRealNameModel_Factory implements Factory<CompanyRealNameModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public CompanyRealNameModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CompanyRealNameModel get() {
    // The manager is resolved at this moment, so a provider that later returns a different manager
    // affects only later models.
    return new CompanyRealNameModel(managerProvider.get());
  }

  public static CompanyRealNameModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new CompanyRealNameModel_Factory(managerProvider);
  }
}
