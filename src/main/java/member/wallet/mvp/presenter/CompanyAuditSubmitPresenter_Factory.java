/*
 * Builds CompanyAuditSubmitPresenter for Dagger from a model provider and a view provider. Each
 * call to get builds a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.CompanyAuditSubmitContract;

public final class CompanyAuditSubmitPresenter_Factory
    implements Factory<CompanyAuditSubmitPresenter> {
  private final Provider<CompanyAuditSubmitContract.Model> modelProvider;

  private final Provider<CompanyAuditSubmitContract.View> viewProvider;

  public CompanyAuditSubmitPresenter_Factory(
      Provider<CompanyAuditSubmitContract.Model> modelProvider,
      Provider<CompanyAuditSubmitContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompanyAuditSubmitPresenter get() {
    // Both providers are asked here, on every call, rather than once at construction, so each
    // presenter gets their current instances.
    return new CompanyAuditSubmitPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static CompanyAuditSubmitPresenter_Factory create(
      Provider<CompanyAuditSubmitContract.Model> modelProvider,
      Provider<CompanyAuditSubmitContract.View> viewProvider) {
    return new CompanyAuditSubmitPresenter_Factory(modelProvider, viewProvider);
  }
}
