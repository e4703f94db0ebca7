/*
 * Dagger Factory that builds ConfirmRefundPresenter from two providers, one for the contract's
 * model and one for its view. create simply wraps the providers, and each get call pulls a fresh
 * model and view from them to construct a new presenter.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.ConfirmRefundContract;

public final class ConfirmRefundPresenter_Factory implements Factory<ConfirmRefundPresenter> {
  private final Provider<ConfirmRefundContract.Model> modelProvider;

  private final Provider<ConfirmRefundContract.View> viewProvider;

  public ConfirmRefundPresenter_Factory(
      Provider<ConfirmRefundContract.Model> modelProvider,
      Provider<ConfirmRefundContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ConfirmRefundPresenter get() {
    // Each call constructs a new presenter; this method keeps no instance between calls.
    return new ConfirmRefundPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ConfirmRefundPresenter_Factory create(
      Provider<ConfirmRefundContract.Model> modelProvider,
      Provider<ConfirmRefundContract.View> viewProvider) {
    return new ConfirmRefundPresenter_Factory(modelProvider, viewProvider);
  }
}
