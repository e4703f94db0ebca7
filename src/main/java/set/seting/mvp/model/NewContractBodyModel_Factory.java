/*
 * Dagger factory for NewContractBodyModel. create stores the repository-manager Provider, and get
 * forwards to newModel, which fetches a manager and constructs a new model on every call, so this
 * factory caches nothing.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContractBodyModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public NewContractBodyModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public NewContractBodyModel newModel() {
    return new NewContractBodyModel(managerProvider.get());
  }

  public static NewContractBodyModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new NewContractBodyModel_Factory(managerProvider);
  }
}
