/*
 * Factory that hands out the View stored in a ForgetPwdNewModule, failing with a
 * NullPointerException when that stored View is null.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.ForgetPwdNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdNewModule_ProvideForgetPwdNewViewFactory
    implements Factory<ForgetPwdNewContract.View> {
  private final ForgetPwdNewModule module;

  public ForgetPwdNewModule_ProvideForgetPwdNewViewFactory(ForgetPwdNewModule module) {
    this.module = module;
  }

  @Override
  public ForgetPwdNewContract.View get() {
    // The module constructor accepts null, so this check is the first place a missing view is
    // caught, at injection time.
    return Preconditions.checkNotNull(
        module.provideForgetPwdNewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgetPwdNewModule_ProvideForgetPwdNewViewFactory create(
      ForgetPwdNewModule module) {
    return new ForgetPwdNewModule_ProvideForgetPwdNewViewFactory(module);
  }

  /** Proxies {@link ForgetPwdNewModule#provideForgetPwdNewView()}. */
  public static ForgetPwdNewContract.View proxyProvideForgetPwdNewView(
      ForgetPwdNewModule instance) {
    // Static variant for a caller that holds the module itself rather than this factory.
    return Preconditions.checkNotNull(
        instance.provideForgetPwdNewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
