package set.refund.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RefundDetailModel. The repository manager is fetched from its provider each
 * time a model is built.
 */
public final class RefundDetailModel_Factory implements Factory<RefundDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RefundDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a new model on every call.
   */
  @Override
  public RefundDetailModel get() {
    return newInstance();
  }

  public static RefundDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RefundDetailModel_Factory(repositoryManagerProvider);
  }

  public RefundDetailModel newInstance() {
    return new RefundDetailModel(repositoryManagerProvider.get());
  }
}
