/*
 * Creates AllOrdersModel for dependency injection: create stores a repository-manager provider,
 * and get calls newInstance, which reads the provider and hands the manager to the model's
 * constructor.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllOrdersModel_Factory implements Factory<AllOrdersModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public AllOrdersModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AllOrdersModel get() {
    return newInstance();
  }

  public static AllOrdersModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new AllOrdersModel_Factory(managerProvider);
  }

  /**
   * Each call yields a fresh model; no instance is cached in this factory.
   */
  public AllOrdersModel newInstance() {
    return new AllOrdersModel(managerProvider.get());
  }
}
