/*
 * Adapts SmsPaymentActivityModule.provideModel to Dagger's Factory interface. get obtains a
 * SmsPaymentModel from the stored provider, passes it through the module and rejects a null
 * result. create builds the factory, and the static provideModel performs the same null-checked
 * call on a model the caller supplies.
 */
package com.braderex.app.mall.di.module;

import com.braderex.app.mall.mvp.contract.SmsPaymentContract;
import com.braderex.app.mall.mvp.model.SmsPaymentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmsPaymentActivityModule_ProvideSmsPaymentActivityModelFactory
    implements Factory<SmsPaymentContract.Model> {
  private final SmsPaymentActivityModule module;

  private final Provider<SmsPaymentModel> provider;

  public SmsPaymentActivityModule_ProvideSmsPaymentActivityModelFactory(
      SmsPaymentActivityModule module, Provider<SmsPaymentModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SmsPaymentContract.Model get() {
    // Both provider.get and provideModel run on each call; reuse of one instance depends on the
    // DoubleCheck wrapper applied around this factory.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmsPaymentActivityModule_ProvideSmsPaymentActivityModelFactory create(
      SmsPaymentActivityModule module, Provider<SmsPaymentModel> provider) {
    return new SmsPaymentActivityModule_ProvideSmsPaymentActivityModelFactory(module, provider);
  }

  /** Proxies {@link SmsPaymentActivityModule#provideModel(SmsPaymentModel)}. */
  public static SmsPaymentContract.Model provideModel(
      SmsPaymentActivityModule instance, SmsPaymentModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
