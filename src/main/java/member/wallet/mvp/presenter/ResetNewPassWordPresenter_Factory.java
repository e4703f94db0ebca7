/*
 * Produces ResetNewPassWordPresenter objects by reading a model provider and a view provider, in
 * that order, each time get() is called. The providers are only stored at construction, so each
 * get() returns a distinct presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.ResetNewPassWordContract;

public final class ResetNewPassWordPresenter_Factory implements Factory<ResetNewPassWordPresenter> {
  private final Provider<ResetNewPassWordContract.Model> modelProvider;
  private final Provider<ResetNewPassWordContract.View> viewProvider;

  public ResetNewPassWordPresenter_Factory(
      Provider<ResetNewPassWordContract.Model> modelProvider,
      Provider<ResetNewPassWordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResetNewPassWordPresenter get() {
    return new ResetNewPassWordPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ResetNewPassWordPresenter_Factory create(
      Provider<ResetNewPassWordContract.Model> modelProvider,
      Provider<ResetNewPassWordContract.View> viewProvider) {
    // Same as invoking the constructor with the two providers.
    return new ResetNewPassWordPresenter_Factory(modelProvider, viewProvider);
  }
}
