/*
 * Supplies SecurityCenterPresenter objects. The model and view providers are kept as given and
 * queried only inside get(), model first, so each call yields a new presenter from their current
 * values.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.SecurityCenterContract;

public final class SecurityCenterPresenter_Factory implements Factory<SecurityCenterPresenter> {
  private final Provider<SecurityCenterContract.Model> modelProvider;
  private final Provider<SecurityCenterContract.View> viewProvider;

  public SecurityCenterPresenter_Factory(
      Provider<SecurityCenterContract.Model> modelProvider,
      Provider<SecurityCenterContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SecurityCenterPresenter get() {
    return new SecurityCenterPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SecurityCenterPresenter_Factory create(
      Provider<SecurityCenterContract.Model> modelProvider,
      Provider<SecurityCenterContract.View> viewProvider) {
    // Static helper equivalent to the constructor.
    return new SecurityCenterPresenter_Factory(modelProvider, viewProvider);
  }
}
