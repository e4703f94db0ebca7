/*
 * Builds GoodsCollectModel for dependency injection: create stores a repository-manager provider,
 * and get calls newInstance, which reads the provider and constructs the model with the manager.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsCollectModel_Factory implements Factory<GoodsCollectModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public GoodsCollectModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GoodsCollectModel get() {
    return newInstance();
  }

  public static GoodsCollectModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new GoodsCollectModel_Factory(managerProvider);
  }

  /**
   * Each call makes a new model and reads the provider again.
   */
  public GoodsCollectModel newInstance() {
    return new GoodsCollectModel(managerProvider.get());
  }
}
