/*
 * Lets Dagger create ModifySecurityPhoneModel. The constructor stores the repository manager
 * provider, and get pulls a manager from it to build a new model each time, with no instance kept
 * between calls.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifySecurityPhoneModel_Factory implements Factory<ModifySecurityPhoneModel> {
  /**
   * Asked once per get; sharing of managers follows from this provider's own scoping.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ModifySecurityPhoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ModifySecurityPhoneModel get() {
    return new ModifySecurityPhoneModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps the provider without building anything yet.
   */
  public static ModifySecurityPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ModifySecurityPhoneModel_Factory(repositoryManagerProvider);
  }
}
