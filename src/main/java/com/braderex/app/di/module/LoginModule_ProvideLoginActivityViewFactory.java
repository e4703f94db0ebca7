/*
 * Factory that returns the View held by a LoginModule and refuses to hand out null.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginActivityViewFactory
    implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginActivityViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // Throws a NullPointerException if the module was built with a null view, since the module
    // constructor does not check it.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to one module; every get() then reads that module's view.
   */
  public static LoginModule_ProvideLoginActivityViewFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginActivityViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginView()}. */
  public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
