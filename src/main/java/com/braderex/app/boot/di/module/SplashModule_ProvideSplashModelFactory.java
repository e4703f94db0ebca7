/*
 * Yields the SplashContract.Model binding. Each get() pulls a SplashModel from the held provider,
 * passes it through the module's provideSplashModel, and turns a null result into a
 * NullPointerException. The static proxy does the same for a model the caller already has, without
 * touching any provider.
 */
package com.braderex.app.boot.di.module;

import com.braderex.app.boot.mvp.contract.SplashContract;
import com.braderex.app.boot.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    return provideSplashModel();
  }

  public static SplashModule_ProvideSplashModelFactory create(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static SplashContract.Model proxyProvideSplashModel(
      SplashModule instance, SplashModel model) {
    return Preconditions.checkNotNull(
        instance.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is asked for a model on every call, so whether repeated calls share one
   * SplashModel depends only on that provider.
   */
  public SplashContract.Model provideSplashModel() {
    return Preconditions.checkNotNull(
        module.provideSplashModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
