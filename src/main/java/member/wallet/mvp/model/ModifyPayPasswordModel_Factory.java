/*
 * Gives Dagger a way to make ModifyPayPasswordModel. It keeps the repository manager provider from
 * construction and feeds that provider's current value into a fresh model on every get.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPayPasswordModel_Factory implements Factory<ModifyPayPasswordModel> {
  /**
   * Queried again on each get, so whether models share a manager depends on how this provider is
   * scoped.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ModifyPayPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ModifyPayPasswordModel get() {
    return new ModifyPayPasswordModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider; no model exists until get is called.
   */
  public static ModifyPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ModifyPayPasswordModel_Factory(repositoryManagerProvider);
  }
}
