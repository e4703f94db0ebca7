/*
 * Factory that returns the View stored in a ResetPwdModule, refusing null.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.ResetPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPwdModule_ProvideResetPwdViewFactory
    implements Factory<ResetPwdContract.View> {
  private final ResetPwdModule module;

  public ResetPwdModule_ProvideResetPwdViewFactory(ResetPwdModule module) {
    this.module = module;
  }

  @Override
  public ResetPwdContract.View get() {
    // Since the module constructor stores its argument unchecked, a null view only fails here, as
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideResetPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory tied to one module; each get() reads that module's view.
   */
  public static ResetPwdModule_ProvideResetPwdViewFactory create(ResetPwdModule module) {
    return new ResetPwdModule_ProvideResetPwdViewFactory(module);
  }

  /** Proxies {@link ResetPwdModule#provideResetPwdView()}. */
  public static ResetPwdContract.View proxyProvideResetPwdView(ResetPwdModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResetPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
