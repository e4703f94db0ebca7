/*
 * Builds NewEditContractBodyModel instances for Dagger from a provider of the repository manager.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEditContractBodyModel_Factory implements Factory<NewEditContractBodyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewEditContractBodyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Nothing is cached here: every get() constructs a fresh model.
   */
  @Override
  public NewEditContractBodyModel get() {
    return newInstance();
  }

  public static NewEditContractBodyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewEditContractBodyModel_Factory(repositoryManagerProvider);
  }

  /**
   * Reads the provider on each call, not once in the constructor, so each model gets whatever
   * manager the provider returns at that moment.
   */
  public NewEditContractBodyModel newInstance() {
    return new NewEditContractBodyModel(repositoryManagerProvider.get());
  }
}
