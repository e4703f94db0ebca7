/*
 * Builds BindBankInfoPresenter for Dagger from a model provider and a view provider. Each call to
 * get builds a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.BindBankInfoContract;

public final class BindBankInfoPresenter_Factory implements Factory<BindBankInfoPresenter> {
  private final Provider<BindBankInfoContract.Model> modelProvider;

  private final Provider<BindBankInfoContract.View> viewProvider;

  public BindBankInfoPresenter_Factory(
      Provider<BindBankInfoContract.Model> modelProvider,
      Provider<BindBankInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindBankInfoPresenter get() {
    // Both providers are asked here, on every call, rather than once at construction.
    return new BindBankInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static BindBankInfoPresenter_Factory create(
      Provider<BindBankInfoContract.Model> modelProvider,
      Provider<BindBankInfoContract.View> viewProvider) {
    return new BindBankInfoPresenter_Factory(modelProvider, viewProvider);
  }
}
