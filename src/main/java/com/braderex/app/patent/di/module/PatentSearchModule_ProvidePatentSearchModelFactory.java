/*
 * Yields PatentSearchContract.Model by asking the provider for a PatentSearchModel and returning
 * it through PatentSearchModule, which binds the interface to that class. A null result raises
 * NullPointerException carrying the message below. create builds the factory, and the static proxy
 * applies the module method and the check to a model passed in.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentSearchContract;
import com.braderex.app.patent.mvp.model.PatentSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatentSearchModule_ProvidePatentSearchModelFactory
    implements Factory<PatentSearchContract.Model> {
  private final PatentSearchModule module;
  /**
   * Not read until get(), so the model is only built when the Model is first requested from this
   * factory.
   */
  private final Provider<PatentSearchModel> provider;

  public PatentSearchModule_ProvidePatentSearchModelFactory(
      PatentSearchModule module, Provider<PatentSearchModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PatentSearchContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePatentSearchModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PatentSearchModule_ProvidePatentSearchModelFactory create(
      PatentSearchModule module, Provider<PatentSearchModel> provider) {
    return new PatentSearchModule_ProvidePatentSearchModelFactory(module, provider);
  }

  /** Proxies {@link PatentSearchModule#providePatentSearchModel(PatentSearchModel)}. */
  public static PatentSearchContract.Model proxyProvidePatentSearchModel(
      PatentSearchModule instance, PatentSearchModel model) {
    return Preconditions.checkNotNull(
        instance.providePatentSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
