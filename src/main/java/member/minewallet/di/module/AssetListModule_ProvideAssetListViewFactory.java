/*
 * Wraps AssetListModule's stored View as a Dagger Factory; both get() and the static proxy call
 * provideAssetListView and reject a null result with a NullPointerException carrying the given
 * message.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.minewallet.mvp.contract.AssetListContract;

public final class AssetListModule_ProvideAssetListViewFactory
    implements Factory<AssetListContract.View> {
  private final AssetListModule module;

  public AssetListModule_ProvideAssetListViewFactory(AssetListModule module) {
    this.module = module;
  }

  @Override
  public AssetListContract.View get() {
    // The module just returns its constructor argument, so a module built with a null View fails
    // here on first injection.
    return Preconditions.checkNotNull(
        module.provideAssetListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AssetListModule_ProvideAssetListViewFactory create(AssetListModule module) {
    return new AssetListModule_ProvideAssetListViewFactory(module);
  }

  /** Proxies {@link AssetListModule#provideAssetListView()}. */
  public static AssetListContract.View proxyProvideAssetListView(AssetListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAssetListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
