/*
 * Makes SecurityCenterModel for Dagger. The stored provider is asked for a repository manager on
 * every get, and a new model is built around it, so no instance is reused.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityCenterModel_Factory implements Factory<SecurityCenterModel> {
  /**
   * Asked at get time, once per model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SecurityCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SecurityCenterModel get() {
    return new SecurityCenterModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps the provider only; building waits for get.
   */
  public static SecurityCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SecurityCenterModel_Factory(repositoryManagerProvider);
  }
}
