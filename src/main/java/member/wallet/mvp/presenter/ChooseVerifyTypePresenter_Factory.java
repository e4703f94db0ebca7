/*
 * Builds ChooseVerifyTypePresenter for Dagger from a model provider and a view provider. Each call
 * to get builds a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.ChooseVerifyTypeContract;

public final class ChooseVerifyTypePresenter_Factory implements Factory<ChooseVerifyTypePresenter> {
  private final Provider<ChooseVerifyTypeContract.Model> modelProvider;

  private final Provider<ChooseVerifyTypeContract.View> viewProvider;

  public ChooseVerifyTypePresenter_Factory(
      Provider<ChooseVerifyTypeContract.Model> modelProvider,
      Provider<ChooseVerifyTypeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChooseVerifyTypePresenter get() {
    // Both providers are asked here, on every call, rather than once at construction, so each
    // presenter gets their current instances.
    return new ChooseVerifyTypePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static ChooseVerifyTypePresenter_Factory create(
      Provider<ChooseVerifyTypeContract.Model> modelProvider,
      Provider<ChooseVerifyTypeContract.View> viewProvider) {
    return new ChooseVerifyTypePresenter_Factory(modelProvider, viewProvider);
  }
}
