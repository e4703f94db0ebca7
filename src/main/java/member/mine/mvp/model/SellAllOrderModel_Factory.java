/*
 * Dagger factory for SellAllOrderModel. get delegates to newInstance, which reads the
 * repository-manager provider once per call and builds a new model from it, so this factory never
 * hands back a cached model itself.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellAllOrderModel_Factory implements Factory<SellAllOrderModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SellAllOrderModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SellAllOrderModel get() {
    return newInstance();
  }

  public static SellAllOrderModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new SellAllOrderModel_Factory(managerProvider);
  }

  public SellAllOrderModel newInstance() {
    return new SellAllOrderModel(managerProvider.get());
  }
}
