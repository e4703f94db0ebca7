/*
 * Wraps AssetModule's stored View as a Dagger Factory whose get() and static proxy both return the
 * module's View after a null check.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.minewallet.mvp.contract.AssetContract;

public final class AssetModule_ProvideAssetViewFactory implements Factory<AssetContract.View> {
  private final AssetModule module;

  public AssetModule_ProvideAssetViewFactory(AssetModule module) {
    this.module = module;
  }

  @Override
  public AssetContract.View get() {
    // Fails with NullPointerException when the module was built with a null View, since
    // provideAssetView returns the constructor argument unchanged.
    return Preconditions.checkNotNull(
        module.provideAssetView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AssetModule_ProvideAssetViewFactory create(AssetModule module) {
    return new AssetModule_ProvideAssetViewFactory(module);
  }

  /** Proxies {@link AssetModule#provideAssetView()}. */
  public static AssetContract.View proxyProvideAssetView(AssetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAssetView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
