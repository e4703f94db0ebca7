/*
 * Builds AccountManagerPresenter for Dagger from a model provider and a view provider. Each call
 * to get builds a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.AccountManagerContract;

public final class AccountManagerPresenter_Factory implements Factory<AccountManagerPresenter> {
  private final Provider<AccountManagerContract.Model> modelProvider;

  private final Provider<AccountManagerContract.View> viewProvider;

  public AccountManagerPresenter_Factory(
      Provider<AccountManagerContract.Model> modelProvider,
      Provider<AccountManagerContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AccountManagerPresenter get() {
    // The providers are read here, not in the constructor, so each presenter gets what they supply
    // at that moment.
    return new AccountManagerPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling them.
   */
  public static AccountManagerPresenter_Factory create(
      Provider<AccountManagerContract.Model> modelProvider,
      Provider<AccountManagerContract.View> viewProvider) {
    return new AccountManagerPresenter_Factory(modelProvider, viewProvider);
  }
}
