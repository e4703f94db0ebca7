/*
 * Builds RefundDetailPresenter instances for Dagger from a model provider and a view provider.
 */
package set.refund.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.refund.mvp.contract.RefundDetailContract;

public final class RefundDetailPresenter_Factory implements Factory<RefundDetailPresenter> {
  private final Provider<RefundDetailContract.Model> modelProvider;

  private final Provider<RefundDetailContract.View> viewProvider;

  public RefundDetailPresenter_Factory(Provider<RefundDetailContract.Model> modelProvider,
      Provider<RefundDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RefundDetailPresenter get() {
    // Every get() pulls both dependencies again and constructs a new presenter; this factory holds
    // no instance.
    return new RefundDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static RefundDetailPresenter_Factory create(
      Provider<RefundDetailContract.Model> modelProvider,
      Provider<RefundDetailContract.View> viewProvider) {
    return new RefundDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
