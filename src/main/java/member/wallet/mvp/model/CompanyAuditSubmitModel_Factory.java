/*
 * Builds CompanyAuditSubmitModel for Dagger. Every get() constructs a new model from the
 * IRepositoryManager the provider returns at that moment, and this factory keeps no instance.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyAuditSubmitModel_Factory implements Factory<CompanyAuditSubmitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CompanyAuditSubmitModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CompanyAuditSubmitModel get() {
    return new CompanyAuditSubmitModel(repositoryManagerProvider.get());
  }

  public static CompanyAuditSubmitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CompanyAuditSubmitModel_Factory(repositoryManagerProvider);
  }
}
