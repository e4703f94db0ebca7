/*
 * Builds ChangePayPassWordModel instances for Dagger. create stores the repository-manager
 * Provider, and get delegates to newModel. newModel asks the provider for a manager and constructs
 * a new model on every call, so this factory never reuses an instance.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePayPassWordModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    // Declared to return Object because the Factory interface is implemented without a type
    // argument.
    return newModel();
  }

  public ChangePayPassWordModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public ChangePayPassWordModel newModel() {
    return new ChangePayPassWordModel(managerProvider.get());
  }

  public static ChangePayPassWordModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ChangePayPassWordModel_Factory(managerProvider);
  }
}
