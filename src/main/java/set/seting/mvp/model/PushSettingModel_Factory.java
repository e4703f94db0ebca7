/*
 * Creates PushSettingModel objects for Dagger, taking the repository manager from a provider.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingModel_Factory implements Factory<PushSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PushSettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to newInstance(), so each call gives a new model and nothing is cached here.
   */
  @Override
  public PushSettingModel get() {
    return newInstance();
  }

  public static PushSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PushSettingModel_Factory(repositoryManagerProvider);
  }

  /**
   * The provider is read on every construction, not held from the factory's creation.
   */
  public PushSettingModel newInstance() {
    return new PushSettingModel(repositoryManagerProvider.get());
  }
}
