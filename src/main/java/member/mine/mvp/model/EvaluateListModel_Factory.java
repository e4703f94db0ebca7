/*
 * Supplies EvaluateListModel to dependency injection: the factory keeps a repository-manager
 * provider, and get calls newInstance, which reads it and hands the manager to the model's
 * constructor.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateListModel_Factory implements Factory<EvaluateListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public EvaluateListModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EvaluateListModel get() {
    return newInstance();
  }

  public static EvaluateListModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new EvaluateListModel_Factory(managerProvider);
  }

  /**
   * Each call returns a newly built model; no instance is held here.
   */
  public EvaluateListModel newInstance() {
    return new EvaluateListModel(managerProvider.get());
  }
}
