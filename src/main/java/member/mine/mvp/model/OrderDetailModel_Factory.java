/*
 * Provides OrderDetailModel to dependency injection by holding a repository-manager provider; get
 * routes through newInstance, which reads that provider and passes the manager to the model's
 * constructor.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public OrderDetailModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderDetailModel get() {
    return newInstance();
  }

  public static OrderDetailModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new OrderDetailModel_Factory(managerProvider);
  }

  /**
   * A new model is built per call; this factory keeps no instance between calls.
   */
  public OrderDetailModel newInstance() {
    return new OrderDetailModel(managerProvider.get());
  }
}
