/*
 * Gives Dagger a factory for ResetPasswordModel. The provider passed in is kept, and each get asks
 * it for a repository manager and wraps that in a new model.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordModel_Factory implements Factory<ResetPasswordModel> {
  /**
   * Used anew on each get, not cached by this factory.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ResetPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ResetPasswordModel get() {
    return new ResetPasswordModel(repositoryManagerProvider.get());
  }

  /**
   * Just wraps the provider; no model is built until get.
   */
  public static ResetPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ResetPasswordModel_Factory(repositoryManagerProvider);
  }
}
