/*
 * Wraps WithdrawalModule's stored View as a Dagger Factory; get() and the static proxy both call
 * provideWithdrawalView and reject null.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.minewallet.mvp.contract.WithdrawalContract;

public final class WithdrawalModule_ProvideWithdrawalViewFactory
    implements Factory<WithdrawalContract.View> {
  private final WithdrawalModule module;

  public WithdrawalModule_ProvideWithdrawalViewFactory(WithdrawalModule module) {
    this.module = module;
  }

  @Override
  public WithdrawalContract.View get() {
    // Since the module returns its constructor argument unchanged, a module built with a null View
    // makes this throw a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideWithdrawalView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; no View is read until get().
   */
  public static WithdrawalModule_ProvideWithdrawalViewFactory create(WithdrawalModule module) {
    return new WithdrawalModule_ProvideWithdrawalViewFactory(module);
  }

  /** Proxies {@link WithdrawalModule#provideWithdrawalView()}. */
  public static WithdrawalContract.View proxyProvideWithdrawalView(WithdrawalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawalView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
