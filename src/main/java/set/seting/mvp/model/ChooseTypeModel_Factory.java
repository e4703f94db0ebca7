/*
 * Creates ChooseTypeModel objects for Dagger. get delegates to newModel, which takes one
 * repository manager from the stored Provider and passes it to the constructor, so every call
 * yields a new model.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseTypeModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public ChooseTypeModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public ChooseTypeModel newModel() {
    return new ChooseTypeModel(managerProvider.get());
  }

  public static ChooseTypeModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ChooseTypeModel_Factory(managerProvider);
  }
}
