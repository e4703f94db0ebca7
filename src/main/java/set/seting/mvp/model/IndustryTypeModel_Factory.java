/*
 * Dagger factory for IndustryTypeModel. create wraps the repository-manager Provider, and each get
 * or newModel call obtains a manager from it and builds a new model, so nothing is held between
 * calls.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndustryTypeModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public IndustryTypeModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public IndustryTypeModel newModel() {
    return new IndustryTypeModel(managerProvider.get());
  }

  public static IndustryTypeModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new IndustryTypeModel_Factory(managerProvider);
  }
}
