/*
 * Factory that returns the View held by a BindPhoneModule, checking it for null on each get()
 * call.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.BindPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneModule_ProvideBindPhoneViewFactory
    implements Factory<BindPhoneContract.View> {
  private final BindPhoneModule module;

  public BindPhoneModule_ProvideBindPhoneViewFactory(BindPhoneModule module) {
    this.module = module;
  }

  @Override
  public BindPhoneContract.View get() {
    // Null here means the module was built with a null view; the failure surfaces only now, as a
    // NullPointerException, not in the module constructor.
    return Preconditions.checkNotNull(
        module.provideBindPhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindPhoneModule_ProvideBindPhoneViewFactory create(BindPhoneModule module) {
    return new BindPhoneModule_ProvideBindPhoneViewFactory(module);
  }

  /** Proxies {@link BindPhoneModule#provideBindPhoneView()}. */
  public static BindPhoneContract.View proxyProvideBindPhoneView(BindPhoneModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBindPhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
