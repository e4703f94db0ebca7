/*
 * Builds ModifyPhoneSuccessModel for Dagger. The provider given at construction is stored, and
 * each get asks it for a repository manager and wraps that in a new model.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPhoneSuccessModel_Factory implements Factory<ModifyPhoneSuccessModel> {
  /**
   * Read lazily at get time, not when the factory is made, so the manager is resolved per created
   * model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ModifyPhoneSuccessModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ModifyPhoneSuccessModel get() {
    return new ModifyPhoneSuccessModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the provider in a new factory.
   */
  public static ModifyPhoneSuccessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ModifyPhoneSuccessModel_Factory(repositoryManagerProvider);
  }
}
