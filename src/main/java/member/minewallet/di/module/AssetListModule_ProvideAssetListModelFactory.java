/*
 * Wraps AssetListModule's model binding as a Dagger Factory: get() pulls an AssetListModel from
 * the held provider, passes it through provideAssetListModel, and throws if the result is null.
 * The static create method and the static proxy reach the same binding without calling get() on an
 * existing factory.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.mvp.contract.AssetListContract;
import member.minewallet.mvp.model.AssetListModel;

public final class AssetListModule_ProvideAssetListModelFactory
    implements Factory<AssetListContract.Model> {
  private final AssetListModule module;

  private final Provider<AssetListModel> providerProvider;

  public AssetListModule_ProvideAssetListModelFactory(
      AssetListModule module, Provider<AssetListModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AssetListContract.Model get() {
    // Every call reads the provider again, so whether the same model is returned depends on how
    // that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideAssetListModel(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AssetListModule_ProvideAssetListModelFactory create(
      AssetListModule module, Provider<AssetListModel> providerProvider) {
    return new AssetListModule_ProvideAssetListModelFactory(module, providerProvider);
  }

  /** Proxies {@link AssetListModule#provideAssetListModel(AssetListModel)}. */
  public static AssetListContract.Model proxyProvideAssetListModel(
      AssetListModule instance, AssetListModel model) {
    // Used when the model already exists, skipping the provider.
    return Preconditions.checkNotNull(
        instance.provideAssetListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
