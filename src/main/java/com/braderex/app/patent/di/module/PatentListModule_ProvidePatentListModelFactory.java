/*
 * Produces PatentListContract.Model for each request by taking a PatentListModel from the provider
 * and routing it through PatentListModule, so the interface resolves to that concrete class. A
 * null from the module ends in NullPointerException, and proxyProvidePatentListModel makes the
 * same check for a model the caller supplies directly.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentListContract;
import com.braderex.app.patent.mvp.model.PatentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatentListModule_ProvidePatentListModelFactory
    implements Factory<PatentListContract.Model> {
  private final PatentListModule module;
  private final Provider<PatentListModel> provider;

  public PatentListModule_ProvidePatentListModelFactory(
      PatentListModule module, Provider<PatentListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PatentListContract.Model get() {
    // provider.get() runs before the module method, so any failure while building the model
    // surfaces here rather than in the module.
    return Preconditions.checkNotNull(
        module.providePatentListModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PatentListModule_ProvidePatentListModelFactory create(
      PatentListModule module, Provider<PatentListModel> provider) {
    return new PatentListModule_ProvidePatentListModelFactory(module, provider);
  }

  /** Proxies {@link PatentListModule#providePatentListModel(PatentListModel)}. */
  public static PatentListContract.Model proxyProvidePatentListModel(
      PatentListModule instance, PatentListModel patentListModel) {
    return Preconditions.checkNotNull(
        instance.providePatentListModel(patentListModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
