/*
 * Wraps MineWalletModule's stored View as a Dagger Factory; get() and the static proxy both call
 * provideMineWalletView and reject null.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.minewallet.mvp.contract.MineWalletContract;

public final class MineWalletModule_ProvideMineWalletViewFactory
    implements Factory<MineWalletContract.View> {
  private final MineWalletModule module;

  public MineWalletModule_ProvideMineWalletViewFactory(MineWalletModule module) {
    this.module = module;
  }

  @Override
  public MineWalletContract.View get() {
    // Since the module returns its constructor argument unchanged, a module built with a null View
    // makes this throw a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideMineWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; no View is read until get().
   */
  public static MineWalletModule_ProvideMineWalletViewFactory create(MineWalletModule module) {
    return new MineWalletModule_ProvideMineWalletViewFactory(module);
  }

  /** Proxies {@link MineWalletModule#provideMineWalletView()}. */
  public static MineWalletContract.View proxyProvideMineWalletView(MineWalletModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
