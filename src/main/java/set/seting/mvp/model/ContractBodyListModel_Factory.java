/*
 * Supplies ContractBodyListModel to Dagger. create keeps the repository-manager Provider, and get
 * and newModel build a new model from a freshly obtained manager on each call, so this class keeps
 * no instance of its own.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractBodyListModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public ContractBodyListModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public ContractBodyListModel newModel() {
    return new ContractBodyListModel(managerProvider.get());
  }

  public static ContractBodyListModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ContractBodyListModel_Factory(managerProvider);
  }
}
