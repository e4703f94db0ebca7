/*
 * Factory that yields the View stored in a PerfectUserInfoModule, checked for null on every get().
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.PerfectUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfectUserInfoModule_ProvidePerfectUserInfoViewFactory
    implements Factory<PerfectUserInfoContract.View> {
  private final PerfectUserInfoModule module;

  public PerfectUserInfoModule_ProvidePerfectUserInfoViewFactory(PerfectUserInfoModule module) {
    this.module = module;
  }

  @Override
  public PerfectUserInfoContract.View get() {
    // The module keeps whatever View its constructor got, null included, so a null view is
    // reported here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePerfectUserInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PerfectUserInfoModule_ProvidePerfectUserInfoViewFactory create(
      PerfectUserInfoModule module) {
    return new PerfectUserInfoModule_ProvidePerfectUserInfoViewFactory(module);
  }

  /** Proxies {@link PerfectUserInfoModule#providePerfectUserInfoView()}. */
  public static PerfectUserInfoContract.View proxyProvidePerfectUserInfoView(
      PerfectUserInfoModule instance) {
    // Same lookup and check for a caller that already holds the module.
    return Preconditions.checkNotNull(
        instance.providePerfectUserInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
