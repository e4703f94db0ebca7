/*
 * Provides ConfirmRefundModel to dependency injection by holding a repository-manager provider;
 * get routes through newInstance, which reads that provider and passes the manager to the model's
 * constructor.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmRefundModel_Factory implements Factory<ConfirmRefundModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ConfirmRefundModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ConfirmRefundModel get() {
    return newInstance();
  }

  public static ConfirmRefundModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ConfirmRefundModel_Factory(managerProvider);
  }

  /**
   * Constructs a new model on every call; nothing is kept between calls.
   */
  public ConfirmRefundModel newInstance() {
    return new ConfirmRefundModel(managerProvider.get());
  }
}
