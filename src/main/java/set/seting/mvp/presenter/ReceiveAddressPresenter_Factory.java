/*
 * Builds ReceiveAddressPresenter objects for dependency injection from a model provider and a view
 * provider. The constructor and the static create method only store the providers. Each get call
 * resolves the model, then the view, and returns a newly constructed presenter.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.ReceiveAddressContract;

public final class ReceiveAddressPresenter_Factory implements Factory<ReceiveAddressPresenter> {
  private final Provider<ReceiveAddressContract.Model> modelProvider;

  private final Provider<ReceiveAddressContract.View> viewProvider;

  public ReceiveAddressPresenter_Factory(
      Provider<ReceiveAddressContract.Model> modelProvider, 
      Provider<ReceiveAddressContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * No caching is done here, so every call produces a separate presenter.
   */
  @Override
  public ReceiveAddressPresenter get() {
    return new ReceiveAddressPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ReceiveAddressPresenter_Factory create(
      Provider<ReceiveAddressContract.Model> modelProvider, 
      Provider<ReceiveAddressContract.View> viewProvider) {
    return new ReceiveAddressPresenter_Factory(modelProvider, viewProvider);
  }
}
