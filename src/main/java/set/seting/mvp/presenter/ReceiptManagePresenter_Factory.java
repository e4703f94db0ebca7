/*
 * Builds ReceiptManagePresenter objects for dependency injection from a model provider and a view
 * provider. The constructor and the static create method only store the providers. Each get call
 * resolves the model first, then the view, and builds a new presenter.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.ReceiptManageContract;

public final class ReceiptManagePresenter_Factory implements Factory<ReceiptManagePresenter> {
  private final Provider<ReceiptManageContract.Model> modelProvider;

  private final Provider<ReceiptManageContract.View> viewProvider;

  public ReceiptManagePresenter_Factory(
      Provider<ReceiptManageContract.Model> modelProvider, 
      Provider<ReceiptManageContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReceiptManagePresenter get() {
    return new ReceiptManagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static ReceiptManagePresenter_Factory create(
      Provider<ReceiptManageContract.Model> modelProvider, 
      Provider<ReceiptManageContract.View> viewProvider) {
    return new ReceiptManagePresenter_Factory(modelProvider, viewProvider);
  }
}
