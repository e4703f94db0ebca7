/*
 * Dagger factory that builds a ReplyEvaluateModel. The static create wraps the given
 * repository-manager provider, and every get call goes through newInstance, which asks that
 * provider for a manager each time and passes it to a newly constructed model.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyEvaluateModel_Factory implements Factory<ReplyEvaluateModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ReplyEvaluateModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ReplyEvaluateModel get() {
    return newInstance();
  }

  public static ReplyEvaluateModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new ReplyEvaluateModel_Factory(managerProvider);
  }

  public ReplyEvaluateModel newInstance() {
    return new ReplyEvaluateModel(managerProvider.get());
  }
}
