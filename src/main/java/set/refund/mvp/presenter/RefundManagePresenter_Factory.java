/*
 * Builds RefundManagePresenter instances for Dagger from a model provider and a view provider.
 */
package set.refund.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.refund.mvp.contract.RefundManageContract;

public final class RefundManagePresenter_Factory implements Factory<RefundManagePresenter> {
  private final Provider<RefundManageContract.Model> modelProvider;

  private final Provider<RefundManageContract.View> viewProvider;

  public RefundManagePresenter_Factory(Provider<RefundManageContract.Model> modelProvider,
      Provider<RefundManageContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RefundManagePresenter get() {
    // Each get() asks both providers again and constructs a new presenter; nothing is kept between
    // calls.
    return new RefundManagePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static RefundManagePresenter_Factory create(
      Provider<RefundManageContract.Model> modelProvider,
      Provider<RefundManageContract.View> viewProvider) {
    return new RefundManagePresenter_Factory(modelProvider, viewProvider);
  }
}
