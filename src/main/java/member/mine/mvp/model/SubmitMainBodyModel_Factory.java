/*
 * Dagger factory for SubmitMainBodyModel. Each get call goes through newInstance, which takes one
 * repository manager from the provider and builds a new model around it.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitMainBodyModel_Factory implements Factory<SubmitMainBodyModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SubmitMainBodyModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SubmitMainBodyModel get() {
    return newInstance();
  }

  public static SubmitMainBodyModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new SubmitMainBodyModel_Factory(managerProvider);
  }

  public SubmitMainBodyModel newInstance() {
    return new SubmitMainBodyModel(managerProvider.get());
  }
}
