/*
 * Factory that builds the Regist Model by taking a RegistModel from modelProvider and passing it
 * through RegistModule.provideRegistModel.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.RegistContract;
import com.braderex.app.mvp.model.RegistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistModule_ProvideRegistModelFactory
    implements Factory<RegistContract.Model> {
  private final RegistModule module;

  private final Provider<RegistModel> modelProvider;

  public RegistModule_ProvideRegistModelFactory(
      RegistModule module, Provider<RegistModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegistContract.Model get() {
    // Order on each call: fetch from modelProvider, hand to the module, then null-check; a null
    // anywhere ends in a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegistModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegistModule_ProvideRegistModelFactory create(
      RegistModule module, Provider<RegistModel> modelProvider) {
    return new RegistModule_ProvideRegistModelFactory(module, modelProvider);
  }

  /** Proxies {@link RegistModule#provideRegistModel(RegistModel)}. */
  public static RegistContract.Model proxyProvideRegistModel(
      RegistModule instance, RegistModel model) {
    // Provider-free path for a caller that already has the module and model.
    return Preconditions.checkNotNull(
        instance.provideRegistModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
