/*
 * Creates ReceiptManageModel objects for Dagger, taking the repository manager from a provider.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptManageModel_Factory implements Factory<ReceiptManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReceiptManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to newInstance(), so each call gives a new model and nothing is cached by the
   * factory.
   */
  @Override
  public ReceiptManageModel get() {
    return newInstance();
  }

  public static ReceiptManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReceiptManageModel_Factory(repositoryManagerProvider);
  }

  /**
   * The provider is asked on every construction, not once when the factory is built.
   */
  public ReceiptManageModel newInstance() {
    return new ReceiptManageModel(repositoryManagerProvider.get());
  }
}
