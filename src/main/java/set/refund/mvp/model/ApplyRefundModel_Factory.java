package set.refund.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApplyRefundModel. The repository manager is fetched from its provider each
 * time a model is built.
 */
public final class ApplyRefundModel_Factory implements Factory<ApplyRefundModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ApplyRefundModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a new model on every call.
   */
  @Override
  public ApplyRefundModel get() {
    return newInstance();
  }

  public static ApplyRefundModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ApplyRefundModel_Factory(repositoryManagerProvider);
  }

  public ApplyRefundModel newInstance() {
    return new ApplyRefundModel(repositoryManagerProvider.get());
  }
}
