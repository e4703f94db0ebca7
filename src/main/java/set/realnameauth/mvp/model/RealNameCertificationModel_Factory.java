/*
 * Supplies RealNameCertificationModel instances to Dagger and holds only the Provider for
 * IRepositoryManager. get delegates to newInstance, which builds a new model and asks the provider
 * for the manager on every call, so this class never shares an instance between calls.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNameCertificationModel_Factory implements Factory<RealNameCertificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RealNameCertificationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RealNameCertificationModel get() {
    return newInstance();
  }

  public static RealNameCertificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RealNameCertificationModel_Factory(repositoryManagerProvider);
  }

  public RealNameCertificationModel newInstance() {
    return new RealNameCertificationModel(repositoryManagerProvider.get());
  }
}
