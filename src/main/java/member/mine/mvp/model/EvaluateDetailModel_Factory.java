/*
 * Makes EvaluateDetailModel instances for dependency injection: it wraps a repository-manager
 * provider, and get goes through newInstance, which reads that provider and passes the manager to
 * the constructor.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateDetailModel_Factory implements Factory<EvaluateDetailModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public EvaluateDetailModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EvaluateDetailModel get() {
    return newInstance();
  }

  public static EvaluateDetailModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new EvaluateDetailModel_Factory(managerProvider);
  }

  /**
   * Every call builds a new model; this factory caches nothing.
   */
  public EvaluateDetailModel newInstance() {
    return new EvaluateDetailModel(managerProvider.get());
  }
}
