/*
 * Dagger factory for the contract View binding. Each get() returns whatever the module's
 * provideView gives back, which is the view passed to the module's constructor, and throws if that
 * is null. The static proxy does the same for a given module instance.
 */
package com.braderex.app.message.messagelist.di.module;

import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondMessageModule_ProvideSecondMessageViewFactory
    implements Factory<SecondMessageContract.View> {
  private final SecondMessageModule module;

  public SecondMessageModule_ProvideSecondMessageViewFactory(SecondMessageModule module) {
    this.module = module;
  }

  @Override
  public SecondMessageContract.View get() {
    // A module built with a null view fails here, at the first request for the view, rather than
    // when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondMessageModule_ProvideSecondMessageViewFactory create(SecondMessageModule module) {
    return new SecondMessageModule_ProvideSecondMessageViewFactory(module);
  }

  /** Proxies {@link SecondMessageModule#provideView()}. */
  public static SecondMessageContract.View proxyProvideView(SecondMessageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
