/*
 * Dagger Factory for EditAddressPresenter. Each get call runs newPresenter, which reads the model
 * and view providers and constructs a new presenter from them. The static create method builds a
 * factory around the two providers.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.EditAddressContract;

public final class EditAddressPresenter_Factory implements Factory {
  private final Provider<EditAddressContract.Model> modelProvider;

  private final Provider<EditAddressContract.View> viewProvider;

  @Override
  public Object get() {
    // Returns Object because Factory is implemented without a type argument.
    return newPresenter();
  }

  public EditAddressPresenter_Factory(
      Provider<EditAddressContract.Model> modelProvider,
      Provider<EditAddressContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public EditAddressPresenter newPresenter() {
    return new EditAddressPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EditAddressPresenter_Factory create(
      Provider<EditAddressContract.Model> modelProvider,
      Provider<EditAddressContract.View> viewProvider) {
    return new EditAddressPresenter_Factory(modelProvider, viewProvider);
  }
}
