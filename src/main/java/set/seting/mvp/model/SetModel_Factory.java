/*
 * Creates SetModel objects for Dagger from a provider of the repository manager.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetModel_Factory implements Factory<SetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to newInstance(), so every call returns a new model and nothing is cached here.
   */
  @Override
  public SetModel get() {
    return newInstance();
  }

  public static SetModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SetModel_Factory(repositoryManagerProvider);
  }

  /**
   * Reads the provider on each construction, not once when the factory is built.
   */
  public SetModel newInstance() {
    return new SetModel(repositoryManagerProvider.get());
  }
}
