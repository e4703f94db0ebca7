package set.refund.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApplyRefundDetailModel. The repository manager is fetched from its provider each
 * time a model is built.
 */
public final class ApplyRefundDetailModel_Factory implements Factory<ApplyRefundDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ApplyRefundDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a new model on every call.
   */
  @Override
  public ApplyRefundDetailModel get() {
    return newInstance();
  }

  public static ApplyRefundDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ApplyRefundDetailModel_Factory(repositoryManagerProvider);
  }

  public ApplyRefundDetailModel newInstance() {
    return new ApplyRefundDetailModel(repositoryManagerProvider.get());
  }
}
