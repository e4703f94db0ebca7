/*
 * Dagger factory for CompanyNameModel. The stored Provider is queried each time newModel runs, and
 * get calls newModel, so each request produces a separate model with its own manager lookup.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyNameModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public CompanyNameModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public CompanyNameModel newModel() {
    return new CompanyNameModel(managerProvider.get());
  }

  public static CompanyNameModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new CompanyNameModel_Factory(managerProvider);
  }
}
