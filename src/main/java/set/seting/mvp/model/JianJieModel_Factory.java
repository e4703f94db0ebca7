/*
 * Builds JianJieModel for Dagger. create keeps the Provider, and get delegates to newModel, which
 * asks that provider for a manager each time and returns a new model.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JianJieModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  @Override
  public Object get() {
    return newModel();
  }

  public JianJieModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public JianJieModel newModel() {
    return new JianJieModel(managerProvider.get());
  }

  public static JianJieModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new JianJieModel_Factory(managerProvider);
  }
}
