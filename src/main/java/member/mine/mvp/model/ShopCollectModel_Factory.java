/*
 * Dagger factory for ShopCollectModel. get forwards to newInstance, which fetches a repository
 * manager from the provider on every call and passes it to a new model.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCollectModel_Factory implements Factory<ShopCollectModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ShopCollectModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ShopCollectModel get() {
    return newInstance();
  }

  public static ShopCollectModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ShopCollectModel_Factory(managerProvider);
  }

  public ShopCollectModel newInstance() {
    return new ShopCollectModel(managerProvider.get());
  }
}
