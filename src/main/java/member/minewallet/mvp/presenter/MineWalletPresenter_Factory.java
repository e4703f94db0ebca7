/*
 * Dagger factory for MineWalletPresenter that holds one provider for the model and one for the
 * view. get delegates to createInstance, and the static create method wraps both providers in a
 * new factory.
 */
package member.minewallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.minewallet.mvp.contract.MineWalletContract;

public final class MineWalletPresenter_Factory implements Factory<MineWalletPresenter> {
  private final Provider<MineWalletContract.Model> modelProvider;

  private final Provider<MineWalletContract.View> viewProvider;

  public MineWalletPresenter_Factory(
      Provider<MineWalletContract.Model> modelProvider,
      Provider<MineWalletContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MineWalletPresenter get() {
    return createInstance();
  }

  public MineWalletPresenter createInstance() {
    // Both providers are consulted on every call, producing a fresh presenter each time with no
    // caching here.
    return new MineWalletPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MineWalletPresenter_Factory create(Provider<MineWalletContract.Model> modelProvider,
      Provider<MineWalletContract.View> viewProvider) {
    return new MineWalletPresenter_Factory(modelProvider, viewProvider);
  }
}
