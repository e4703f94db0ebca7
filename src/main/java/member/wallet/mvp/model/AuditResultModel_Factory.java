/*
 * Builds AuditResultModel for Dagger. Every get() constructs a new model from the
 * IRepositoryManager currently returned by the provider, and this factory holds no instance.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuditResultModel_Factory implements Factory<AuditResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AuditResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AuditResultModel get() {
    return new AuditResultModel(repositoryManagerProvider.get());
  }

  public static AuditResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AuditResultModel_Factory(repositoryManagerProvider);
  }
}
