/*
 * Dagger factory that builds AssetListPresenter from a model provider and a view provider. get
 * delegates to createInstance, and the static create method wraps the two providers in a new
 * factory.
 */
package member.minewallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.minewallet.mvp.contract.AssetListContract;

public final class AssetListPresenter_Factory implements Factory<AssetListPresenter> {
  private final Provider<AssetListContract.Model> modelProvider;

  private final Provider<AssetListContract.View> viewProvider;

  public AssetListPresenter_Factory(
      Provider<AssetListContract.Model> modelProvider,
      Provider<AssetListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssetListPresenter get() {
    return createInstance();
  }

  public AssetListPresenter createInstance() {
    // Both providers are read on every call, so each call builds a new presenter. Two presenters
    // share a model or a view only if the providers themselves return the same instance.
    return new AssetListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static AssetListPresenter_Factory create(Provider<AssetListContract.Model> modelProvider,
      Provider<AssetListContract.View> viewProvider) {
    return new AssetListPresenter_Factory(modelProvider, viewProvider);
  }
}
