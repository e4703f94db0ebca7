/*
 * Lets Dagger build ModifyNewPhoneModel: the factory holds a provider of the repository manager
 * and, on each get call, asks it for a manager and passes that to a new model.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyNewPhoneModel_Factory implements Factory<ModifyNewPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ModifyNewPhoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ModifyNewPhoneModel get() {
    // Nothing is cached here, so each call returns a separate model instance.
    return new ModifyNewPhoneModel(repositoryManagerProvider.get());
  }

  public static ModifyNewPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ModifyNewPhoneModel_Factory(repositoryManagerProvider);
  }
}
