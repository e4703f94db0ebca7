/*
 * Dagger factory for EditContractDetailModel. The Provider kept by create is called once for each
 * newModel, and get simply forwards to newModel, so every call yields a new model.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditContractDetailModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public EditContractDetailModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public EditContractDetailModel newModel() {
    return new EditContractDetailModel(managerProvider.get());
  }

  public static EditContractDetailModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new EditContractDetailModel_Factory(managerProvider);
  }
}
