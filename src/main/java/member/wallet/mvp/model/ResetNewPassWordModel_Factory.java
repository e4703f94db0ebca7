/*
 * Produces ResetNewPassWordModel for Dagger. The factory keeps the repository manager provider
 * and, on every get, asks it for a manager and passes that to a newly built model.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetNewPassWordModel_Factory implements Factory<ResetNewPassWordModel> {
  /**
   * Resolved at each get, so each model gets whatever manager the provider yields at that moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ResetNewPassWordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ResetNewPassWordModel get() {
    return new ResetNewPassWordModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider; the model is made later by get.
   */
  public static ResetNewPassWordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ResetNewPassWordModel_Factory(repositoryManagerProvider);
  }
}
