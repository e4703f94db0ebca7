/*
 * Supplies VerifyPhoneModel to Dagger. It keeps the repository manager provider and uses it to
 * build a fresh model on every get.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneModel_Factory implements Factory<VerifyPhoneModel> {
  /**
   * Read at each get, once per model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VerifyPhoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VerifyPhoneModel get() {
    return new VerifyPhoneModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider; models come from get.
   */
  public static VerifyPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VerifyPhoneModel_Factory(repositoryManagerProvider);
  }
}
