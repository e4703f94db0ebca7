/*
 * Dagger factory for ShopServiceDetailModel. get delegates to newInstance, which asks the
 * repository-manager provider for an instance on each call and wraps it in a new model.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopServiceDetailModel_Factory implements Factory<ShopServiceDetailModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ShopServiceDetailModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ShopServiceDetailModel get() {
    return newInstance();
  }

  public static ShopServiceDetailModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new ShopServiceDetailModel_Factory(managerProvider);
  }

  public ShopServiceDetailModel newInstance() {
    return new ShopServiceDetailModel(managerProvider.get());
  }
}
