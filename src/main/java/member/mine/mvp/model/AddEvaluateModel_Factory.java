/*
 * Builds AddEvaluateModel instances for dependency injection: create wraps a provider of the
 * repository manager, and get delegates to newInstance, which reads that provider and passes the
 * manager to the model's constructor.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEvaluateModel_Factory implements Factory<AddEvaluateModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public AddEvaluateModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AddEvaluateModel get() {
    return newInstance();
  }

  public static AddEvaluateModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new AddEvaluateModel_Factory(managerProvider);
  }

  /**
   * The factory holds no model between calls, so each call builds a new model and asks the
   * provider for a manager again.
   */
  public AddEvaluateModel newInstance() {
    return new AddEvaluateModel(managerProvider.get());
  }
}
