/*
 * Builds ChooseVerifyTypeModel for Dagger. Every get() constructs a fresh model from the
 * IRepositoryManager that the provider returns, and this factory holds no instance itself.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseVerifyTypeModel_Factory implements Factory<ChooseVerifyTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChooseVerifyTypeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChooseVerifyTypeModel get() {
    return new ChooseVerifyTypeModel(repositoryManagerProvider.get());
  }

  public static ChooseVerifyTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChooseVerifyTypeModel_Factory(repositoryManagerProvider);
  }
}
