/*
 * Dagger Factory for ReplacePhoneModel that holds one Provider of IRepositoryManager. Every get
 * goes through newInstance, which reads the provider and constructs a separate model, so nothing
 * is cached here.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplacePhoneModel_Factory implements Factory<ReplacePhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReplacePhoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ReplacePhoneModel get() {
    return newInstance();
  }

  public static ReplacePhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReplacePhoneModel_Factory(repositoryManagerProvider);
  }

  public ReplacePhoneModel newInstance() {
    return new ReplacePhoneModel(repositoryManagerProvider.get());
  }
}
