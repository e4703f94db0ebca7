/*
 * Creates ReceiveAddressModel objects for Dagger, taking the repository manager from a provider.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveAddressModel_Factory implements Factory<ReceiveAddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReceiveAddressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to newInstance(), so each call gives a new model and nothing is cached by the
   * factory.
   */
  @Override
  public ReceiveAddressModel get() {
    return newInstance();
  }

  public static ReceiveAddressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReceiveAddressModel_Factory(repositoryManagerProvider);
  }

  /**
   * The provider is asked on every construction, not once when the factory is built.
   */
  public ReceiveAddressModel newInstance() {
    return new ReceiveAddressModel(repositoryManagerProvider.get());
  }
}
