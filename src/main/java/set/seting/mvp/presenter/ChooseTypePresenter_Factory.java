/*
 * Dagger Factory for ChooseTypePresenter. Each get call runs newPresenter, which reads the model
 * and view providers once and constructs a new presenter from them. The static create method wraps
 * the two providers in a new factory.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.ChooseTypeContract;

public final class ChooseTypePresenter_Factory implements Factory {
  private final Provider<ChooseTypeContract.Model> modelProvider;

  private final Provider<ChooseTypeContract.View> viewProvider;

  @Override
  public Object get() {
    return newPresenter();
  }

  public ChooseTypePresenter_Factory(
      Provider<ChooseTypeContract.Model> modelProvider,
      Provider<ChooseTypeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public ChooseTypePresenter newPresenter() {
    // The model provider is read first, then the view provider, in constructor order.
    return new ChooseTypePresenter(modelProvider.get(), viewProvider.get());
  }

  public static ChooseTypePresenter_Factory create(
      Provider<ChooseTypeContract.Model> modelProvider,
      Provider<ChooseTypeContract.View> viewProvider) {
    return new ChooseTypePresenter_Factory(modelProvider, viewProvider);
  }
}
