/*
 * Factory that returns the View held by a RegistModule after a null check.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.RegistContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistModule_ProvideRegistViewFactory
    implements Factory<RegistContract.View> {
  private final RegistModule module;

  public RegistModule_ProvideRegistViewFactory(RegistModule module) {
    this.module = module;
  }

  @Override
  public RegistContract.View get() {
    // A null view from the module constructor is caught here, at injection time, as a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegistView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Binds the factory to one module instance for all later get() calls.
   */
  public static RegistModule_ProvideRegistViewFactory create(RegistModule module) {
    return new RegistModule_ProvideRegistViewFactory(module);
  }

  /** Proxies {@link RegistModule#provideRegistView()}. */
  public static RegistContract.View proxyProvideRegistView(RegistModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegistView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
