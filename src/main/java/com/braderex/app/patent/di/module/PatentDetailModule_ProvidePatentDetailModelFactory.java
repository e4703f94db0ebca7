/*
 * Supplies PatentDetailContract.Model on demand by taking a PatentDetailModel from the injected
 * provider and passing it through the module's provide method, and it rejects a null result. The
 * static proxy does the same for a model that is already built, without using a provider.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentDetailContract;
import com.braderex.app.patent.mvp.model.PatentDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatentDetailModule_ProvidePatentDetailModelFactory implements Factory<PatentDetailContract.Model> {
  private final PatentDetailModule module;
  /**
   * Consulted on each get(), so whether the model is fresh or shared depends on how this provider
   * is scoped.
   */
  private final Provider<PatentDetailModel> provider;

  public PatentDetailModule_ProvidePatentDetailModelFactory(
      PatentDetailModule module, Provider<PatentDetailModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PatentDetailContract.Model get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePatentDetailModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PatentDetailModule_ProvidePatentDetailModelFactory create(
      PatentDetailModule module, Provider<PatentDetailModel> provider) {
    return new PatentDetailModule_ProvidePatentDetailModelFactory(module, provider);
  }

  /** Proxies {@link PatentDetailModule#providePatentDetailModel(PatentDetailModel)}. */
  public static PatentDetailContract.Model proxyProvidePatentDetailModel(
      PatentDetailModule instance, PatentDetailModel model) {
    return Preconditions.checkNotNull(
        instance.providePatentDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
