/*
 * Builds ApplyRefundDetailPresenter instances for Dagger from one provider for the model and one
 * for the view.
 */
package set.refund.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.refund.mvp.contract.ApplyRefundDetailContract;

public final class ApplyRefundDetailPresenter_Factory implements Factory<ApplyRefundDetailPresenter> {
  private final Provider<ApplyRefundDetailContract.Model> modelProvider;

  private final Provider<ApplyRefundDetailContract.View> viewProvider;

  public ApplyRefundDetailPresenter_Factory(Provider<ApplyRefundDetailContract.Model> modelProvider,
      Provider<ApplyRefundDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ApplyRefundDetailPresenter get() {
    // Each get() asks both providers again and constructs a new presenter; this factory keeps no
    // instance of its own.
    return new ApplyRefundDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static ApplyRefundDetailPresenter_Factory create(
      Provider<ApplyRefundDetailContract.Model> modelProvider,
      Provider<ApplyRefundDetailContract.View> viewProvider) {
    return new ApplyRefundDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
