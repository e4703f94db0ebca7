/*
 * Dagger factory for AssetPresenter that holds one provider for the model and one for the view.
 * get delegates to createInstance, and the static create method wraps both providers in a new
 * factory.
 */
package member.minewallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.minewallet.mvp.contract.AssetContract;

public final class AssetPresenter_Factory implements Factory<AssetPresenter> {
  private final Provider<AssetContract.Model> modelProvider;

  private final Provider<AssetContract.View> viewProvider;

  public AssetPresenter_Factory(
      Provider<AssetContract.Model> modelProvider,
      Provider<AssetContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssetPresenter get() {
    return createInstance();
  }

  public AssetPresenter createInstance() {
    // Each call reads both providers and constructs a separate presenter; this factory keeps no
    // instance.
    return new AssetPresenter(modelProvider.get(), viewProvider.get());
  }

  public static AssetPresenter_Factory create(Provider<AssetContract.Model> modelProvider,
      Provider<AssetContract.View> viewProvider) {
    return new AssetPresenter_Factory(modelProvider, viewProvider);
  }
}
