/*
 * Dagger factory for ContractManageModel. get delegates to newModel, which takes a manager from
 * the stored Provider and constructs a new model, so repeated calls never share an instance
 * through this class.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractManageModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public ContractManageModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public ContractManageModel newModel() {
    return new ContractManageModel(managerProvider.get());
  }

  public static ContractManageModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ContractManageModel_Factory(managerProvider);
  }
}
