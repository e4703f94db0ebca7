/*
 * Lets Dagger build SetPayPasswordModel. The constructor stores the repository manager provider,
 * and each get draws a manager from it and hands it to a new model.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPayPasswordModel_Factory implements Factory<SetPayPasswordModel> {
  /**
   * Queried again for every model that get creates.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SetPayPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SetPayPasswordModel get() {
    return new SetPayPasswordModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps the provider in a new factory; nothing else happens here.
   */
  public static SetPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SetPayPasswordModel_Factory(repositoryManagerProvider);
  }
}
