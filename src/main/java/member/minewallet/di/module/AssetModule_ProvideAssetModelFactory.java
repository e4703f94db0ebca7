/*
 * Wraps AssetModule's model binding as a Dagger Factory: get() fetches an AssetModel from
 * modelProvider, hands it to provideAssetModel, and throws a NullPointerException if the result is
 * null. The static create and proxy methods reach the same binding without an existing factory or
 * provider.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.mvp.contract.AssetContract;
import member.minewallet.mvp.model.AssetModel;

public final class AssetModule_ProvideAssetModelFactory implements Factory<AssetContract.Model> {
  private final AssetModule module;

  private final Provider<AssetModel> modelProvider;

  public AssetModule_ProvideAssetModelFactory(
      AssetModule module, Provider<AssetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AssetContract.Model get() {
    // The provider is queried on each call, so repeat calls may or may not share one model
    // depending on its scope.
    return Preconditions.checkNotNull(
        module.provideAssetModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AssetModule_ProvideAssetModelFactory create(
      AssetModule module, Provider<AssetModel> modelProvider) {
    return new AssetModule_ProvideAssetModelFactory(module, modelProvider);
  }

  /** Proxies {@link AssetModule#provideAssetModel(AssetModel)}. */
  public static AssetContract.Model proxyProvideAssetModel(
      AssetModule instance, AssetModel model) {
    return Preconditions.checkNotNull(
        instance.provideAssetModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
