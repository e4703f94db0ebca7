/*
 * Adapts SmsPaymentActivityModule.provideView to Dagger's Factory interface, returning the View
 * held by the module. The static provideView does the same null-checked call on a given module.
 */
package com.braderex.app.mall.di.module;

import com.braderex.app.mall.mvp.contract.SmsPaymentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsPaymentActivityModule_ProvideSmsPaymentActivityViewFactory
    implements Factory<SmsPaymentContract.View> {
  private final SmsPaymentActivityModule module;

  public SmsPaymentActivityModule_ProvideSmsPaymentActivityViewFactory(
      SmsPaymentActivityModule module) {
    this.module = module;
  }

  @Override
  public SmsPaymentContract.View get() {
    // The module stores its View without checking it, so a module constructed with null makes this
    // throw NullPointerException on the first get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmsPaymentActivityModule_ProvideSmsPaymentActivityViewFactory create(
      SmsPaymentActivityModule module) {
    return new SmsPaymentActivityModule_ProvideSmsPaymentActivityViewFactory(module);
  }

  /** Proxies {@link SmsPaymentActivityModule#provideView()}. */
  public static SmsPaymentContract.View provideView(SmsPaymentActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
