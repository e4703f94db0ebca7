/*
 * Dagger Factory for CheckIdCardPresenter that keeps a Provider for the model and one for the
 * view. get forwards to newInstance, which fetches both values and builds a new presenter on every
 * call, so nothing is reused between calls.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CheckIdCardContract;

public final class CheckIdCardPresenter_Factory implements Factory<CheckIdCardPresenter> {
  private final Provider<CheckIdCardContract.Model> modelProvider;

  private final Provider<CheckIdCardContract.View> viewProvider;

  public CheckIdCardPresenter_Factory(Provider<CheckIdCardContract.Model> modelProvider, Provider<CheckIdCardContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CheckIdCardPresenter get() {
    return newInstance();
  }

  public static CheckIdCardPresenter_Factory create(
      Provider<CheckIdCardContract.Model> modelProvider,
      Provider<CheckIdCardContract.View> viewProvider) {
    return new CheckIdCardPresenter_Factory(modelProvider, viewProvider);
  }

  public CheckIdCardPresenter newInstance() {
    return new CheckIdCardPresenter(modelProvider.get(), viewProvider.get());
  }
}
