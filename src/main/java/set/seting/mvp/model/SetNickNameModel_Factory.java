/*
 * Creates SetNickNameModel objects for Dagger, taking the repository manager from a provider.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNickNameModel_Factory implements Factory<SetNickNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SetNickNameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to newInstance(), so each call gives a new model and nothing is cached by the
   * factory.
   */
  @Override
  public SetNickNameModel get() {
    return newInstance();
  }

  public static SetNickNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SetNickNameModel_Factory(repositoryManagerProvider);
  }

  /**
   * The provider is asked on every construction, not once when the factory is built.
   */
  public SetNickNameModel newInstance() {
    return new SetNickNameModel(repositoryManagerProvider.get());
  }
}
