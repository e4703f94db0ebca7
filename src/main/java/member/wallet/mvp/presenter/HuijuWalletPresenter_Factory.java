/*
 * Builds HuijuWalletPresenter for Dagger from a model provider and a view provider. Each call to
 * get builds a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.HuijuWalletContract;

public final class HuijuWalletPresenter_Factory implements Factory<HuijuWalletPresenter> {
  private final Provider<HuijuWalletContract.Model> modelProvider;

  private final Provider<HuijuWalletContract.View> viewProvider;

  public HuijuWalletPresenter_Factory(
      Provider<HuijuWalletContract.Model> modelProvider,
      Provider<HuijuWalletContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HuijuWalletPresenter get() {
    // Both providers are asked here, on every call, rather than once at construction.
    return new HuijuWalletPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static HuijuWalletPresenter_Factory create(
      Provider<HuijuWalletContract.Model> modelProvider,
      Provider<HuijuWalletContract.View> viewProvider) {
    return new HuijuWalletPresenter_Factory(modelProvider, viewProvider);
  }
}
