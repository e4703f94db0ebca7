/*
 * Builds EditAddressModel for Dagger. create stores the repository-manager Provider, and each get
 * or newModel call asks it for a manager and returns a new model.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public EditAddressModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public EditAddressModel newModel() {
    return new EditAddressModel(managerProvider.get());
  }

  public static EditAddressModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new EditAddressModel_Factory(managerProvider);
  }
}
