/*
 * Builds AuditResultPresenter for Dagger from a model provider and a view provider. Each call to
 * get builds a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.AuditResultContract;

public final class AuditResultPresenter_Factory implements Factory<AuditResultPresenter> {
  private final Provider<AuditResultContract.Model> modelProvider;

  private final Provider<AuditResultContract.View> viewProvider;

  public AuditResultPresenter_Factory(
      Provider<AuditResultContract.Model> modelProvider,
      Provider<AuditResultContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AuditResultPresenter get() {
    // Both providers are asked here, on every call, rather than once at construction.
    return new AuditResultPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static AuditResultPresenter_Factory create(
      Provider<AuditResultContract.Model> modelProvider,
      Provider<AuditResultContract.View> viewProvider) {
    return new AuditResultPresenter_Factory(modelProvider, viewProvider);
  }
}
