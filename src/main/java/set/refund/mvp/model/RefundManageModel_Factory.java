package set.refund.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RefundManageModel. The repository manager is fetched from its provider each
 * time a model is built.
 */
public final class RefundManageModel_Factory implements Factory<RefundManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RefundManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a new model on every call.
   */
  @Override
  public RefundManageModel get() {
    return newInstance();
  }

  public static RefundManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RefundManageModel_Factory(repositoryManagerProvider);
  }

  public RefundManageModel newInstance() {
    return new RefundManageModel(repositoryManagerProvider.get());
  }
}
