/*
 * Builds ApplyRefundPresenter instances for Dagger from a model provider and a view provider.
 */
package set.refund.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.refund.mvp.contract.ApplyRefundContract;

public final class ApplyRefundPresenter_Factory implements Factory<ApplyRefundPresenter> {
  private final Provider<ApplyRefundContract.Model> modelProvider;

  private final Provider<ApplyRefundContract.View> viewProvider;

  public ApplyRefundPresenter_Factory(Provider<ApplyRefundContract.Model> modelProvider,
      Provider<ApplyRefundContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ApplyRefundPresenter get() {
    // Each call pulls fresh values from both providers and returns a new presenter; nothing is
    // cached here.
    return new ApplyRefundPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static ApplyRefundPresenter_Factory create(
      Provider<ApplyRefundContract.Model> modelProvider,
      Provider<ApplyRefundContract.View> viewProvider) {
    return new ApplyRefundPresenter_Factory(modelProvider, viewProvider);
  }
}
