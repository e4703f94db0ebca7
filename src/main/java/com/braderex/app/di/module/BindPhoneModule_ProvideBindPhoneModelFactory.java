/*
 * Factory that yields the bind-phone Model by pulling a BindPhoneModel from modelProvider and
 * passing it through BindPhoneModule.provideBindPhoneModel.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.BindPhoneContract;
import com.braderex.app.mvp.model.BindPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModule_ProvideBindPhoneModelFactory
    implements Factory<BindPhoneContract.Model> {
  private final BindPhoneModule module;

  private final Provider<BindPhoneModel> modelProvider;

  public BindPhoneModule_ProvideBindPhoneModelFactory(
      BindPhoneModule module, Provider<BindPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindPhoneContract.Model get() {
    // Asks modelProvider afresh on every call, so whether instances repeat depends on that
    // provider; a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBindPhoneModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindPhoneModule_ProvideBindPhoneModelFactory create(
      BindPhoneModule module, Provider<BindPhoneModel> modelProvider) {
    return new BindPhoneModule_ProvideBindPhoneModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindPhoneModule#provideBindPhoneModel(BindPhoneModel)}. */
  public static BindPhoneContract.Model proxyProvideBindPhoneModel(
      BindPhoneModule instance, BindPhoneModel model) {
    // Same null check as get(), but takes an already built module and model instead of providers.
    return Preconditions.checkNotNull(
        instance.provideBindPhoneModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
